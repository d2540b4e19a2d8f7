/*
 * Decodes a dBase III file from a DataInput stream into header counts, a field schema and one
 * DBEntity per record. The stream is read strictly in order: readDbaseHeader takes the 32-byte
 * file header, then get_DBFFields reads num_attrib 32-byte field descriptors and fills three
 * parallel arrays plus the shared DBInfo. After that, each getDBAttribs or skipDBAttribs call
 * consumes exactly one record of dbf_rec_bytes bytes. num_attrib must hold the field count before
 * get_DBFFields runs, and the encoding given to the constructor decodes both field names and
 * values.
 */
package gis.shared.shapefile;

import de.gallanix.cadenza.integration.dbase.DBFField;
import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldUtilities;
import de.gallanix.lib.io.EncodingType;
import de.gallanix.lib.io.EncodingUtilities;
import de.gallanix.lib.tools.number.NumberConversions;

import java.io.DataInput;
import java.io.IOException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.text.ParseException;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;

/**
 * Read DBFFile_input
 * 
 *  Most of C-Code terminology are not changed.
 */
public abstract class DBInput implements Serializable {
  
  /**
   * Record count from header bytes 4 to 7, used by getDBFFileLength.
   */
  protected int entities;    
  /**
   * Number of field descriptors get_DBFFields reads and the length of the three field arrays, so
   * it must be set before that call.
   */
  protected int num_attrib;  
  /**
   * Schema shared with every DBEntity made by getDBAttribs; get_DBFFields adds one DBFField per
   * column, in record order.
   */
  private final DBInfo attribHead = new DBInfo();
  /**
   * Per-column name, byte width and decoded type, all indexed by column position; getDBAttribs
   * walks the three arrays together to cut each record into fields.
   */
  private String[] field_names;
  private int[] field_length;
  private DbaseFieldType[] field_type;
  
  /**
   * Header length in bytes (header bytes 8 and 9); dbf_rec_bytes is the record length (bytes 10
   * and 11), which includes the leading deletion-flag byte.
   */
  protected int dbf_head_bytes; 			
  protected int dbf_rec_bytes; 
  /**
   * Single sequential stream. No method seeks, so each read is correct only if the earlier reads
   * consumed exactly their own bytes.
   */
  protected DataInput dbf_input;
  
  private final EncodingType encodingType;  
  
  /**
   * The encoding must not be null, since every field name and value is decoded with it.
   */
  public DBInput(final EncodingType encodingType) {
    Ensure.ensureArgumentNotNull(encodingType);
    this.encodingType = encodingType;
  }

  public  int 
    getNumEntities() {
	  return entities;
  }
  

  public int 
    getNumAttrib() throws ArcShapeException { 
	  return num_attrib;	  
  }  
  

  /**
   * Returns the field itself, so callers see columns added later; it stays empty until
   * get_DBFFields runs.
   */
  public DBInfo 
    getDBInfo() throws ArcShapeException {
    return attribHead;
  }
  

  /**
   * Header plus all records plus one byte after the last record; for example, a 97-byte header and
   * 10 records of 20 bytes give 97 + 200 + 1 = 298.
   */
  public int 
    getDBFFileLength() throws ArcShapeException  {
	  return dbf_head_bytes + entities * dbf_rec_bytes + 1;
  }  
  
  
  ////////// Attributliste //////////
  protected final DBEntity getDBAttribs() throws IOException, ArcShapeException {
    // Reads one whole record and builds its entity. A record whose flag byte is '*' (deleted) is
    // returned with no attributes set. Fields follow the flag back to back, so with widths 10 and
    // 5 the first field is rec[1..10] and the second is rec[11..15].
    int currentIndex = 0;
	  DBEntity entity = new DBEntity(attribHead);
    byte[] rec = new byte[dbf_rec_bytes];
    // read a complete record
    dbf_input.readFully(rec);
    
    // check if record has been marked as deleted
    if (rec[0] != '*') {      
      for (int i=0; i<num_attrib; i++) {
        String name = field_names[i];          
        // currentIndex counts field bytes only; the +1 skips the flag byte.
        String value = EncodingUtilities.encodeFromType(rec, currentIndex+1, field_length[i], encodingType);        
      	value = value.trim();        
      	DbaseFieldType type = field_type[i];    	
      	
      		// Blank fields become null and strings keep their trimmed text. Any other non-empty
      		// value that contains '*' gets no attribute at all, yet the offset still moves past
      		// it.
      		if(value.length() == 0)
      			entity.setAttribute(name, null);
      		else if(type == DbaseFieldType.STRING)
         		entity.setAttribute(name, value);
         	else if (value.indexOf('*') == -1) {
        	      // ignore fields that have been filled with '*'
            try {                
          	// A value that fails numeric parsing is rethrown as ArcShapeException naming the field
          	// and its text, which aborts the whole record.
          	if(type == DbaseFieldType.INTEGER)
          		entity.setAttribute(name, parseInteger(value));
         	    else if(type == DbaseFieldType.LONG)
         	        entity.setAttribute(name, new Long(value));
         	    else if(type == DbaseFieldType.DOUBLE)
         	        entity.setAttribute(name, new Double(value));
         	    else if(type == DbaseFieldType.FLOAT)
         	        entity.setAttribute(name, new Float(value));
         	    else if(type == DbaseFieldType.DATE){
         	    		try {
         	    			entity.setAttribute(name, DbaseFieldUtilities.parseDate(value));
         	    		}
         	    		catch (ParseException e) {
         	    			throw new ArcShapeException(e);
         	    		}
         	    }
         	    else if(type == DbaseFieldType.BOOLEAN){
         	        // Booleans accept Y or T and N or F, in either case; any other letter, such as
         	        // '?', throws.
         	        if (value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("T")) {
         	            entity.setAttribute(name, Boolean.TRUE);
         	          } 
       	            else if (value.equalsIgnoreCase("N") || value.equalsIgnoreCase("F"))
       	              entity.setAttribute(name, Boolean.FALSE);
       	            else
       	              throw new ArcShapeException("Illegal boolean value "+value+
       	                                           " in dBase field "+name);
  	  		  }
  		      else throw new ArcShapeException("Internal Shapelib error in getDBAttribs");	
           } catch(NumberFormatException e) {
             final String message = MessageFormat.format("Feldinhalt ''{0}'' für numerisches Feld ''{1}'' konnte nicht geparst werden!", value, name);
             throw new ArcShapeException(message, e);
             }
    	  }
        // Advanced for every column, including null and skipped ones, so later fields keep their
        // offsets.
        currentIndex += field_length[i];
      }
    }
    return entity;
  }
  
  
  /**
   * Parses through double so that decimal text is accepted: '12.0' gives 12 and '3.7' gives 3,
   * truncated toward zero. Values beyond the int range are clamped to Integer.MIN_VALUE or
   * MAX_VALUE by the double-to-int conversion. Non-numeric text throws NumberFormatException.
   */
  public static Integer parseInteger(String value) {
    return new Integer(Double.valueOf(value).intValue());
  }
  
  
  /**
   * Moves past one record without decoding it, which keeps the stream aligned for the next record.
   */
  protected void skipDBAttribs() throws IOException {
    dbf_input.skipBytes(dbf_rec_bytes);
  }   		  

  
  // very basic check of a header of dbf
  protected void readDbaseHeader() throws IOException, ArcShapeException {      
    // Reads the fixed 32-byte file header, accepts only version byte 0x03, and stores the record
    // count and the header and record lengths.
    byte[] dbf_head = new byte[32];
    dbf_input.readFully(dbf_head);    

    int versionByte= dbf_head[0];     
    // Masking yields the unsigned byte value before the comparison.
    if((versionByte&0xff) != 0x03) 
      throw new ArcShapeException("dBase input: only dBASE3plus supported");
    
    // date of last update (not used)
    versionByte= dbf_head[1];  
    versionByte= dbf_head[2];
    versionByte= dbf_head[3];

    // dBase stores these little-endian: a 32-bit count at offset 4 and 16-bit lengths at offsets 8
    // and 10.
    entities    = NumberConversions.convertLittleEndianBytesToInt( dbf_head,  4);
    dbf_head_bytes  = NumberConversions.Little16ToInt( dbf_head,  8);
    dbf_rec_bytes = NumberConversions.Little16ToInt( dbf_head, 10);
  }
  
  
  /**
   * Reads num_attrib field descriptors of 32 bytes each, straight after the file header. An
   * unknown type code throws and leaves the arrays only partly filled.
   */
  protected final void get_DBFFields 
    ()                               throws IOException, ArcShapeException 
  {   
    field_names = new String[num_attrib];
    field_length = new int[num_attrib];
    field_type = new DbaseFieldType[num_attrib];
	  
    /*	open the columns one by one  */
    for (int i=0; i < num_attrib; i++) {
      byte[] field = new byte[32];	
      dbf_input.readFully(field);
      
      // read column name
      int size = ArrayUtilities.indexOf(field, 0);            
      // limit name length to 11 bytes
      if ((size > 11) || (size == -1)) size = 11;
      // The name ends at the first zero byte. When none is found (-1), or it lies past 11, the
      // first 11 bytes are used.
      String name = EncodingUtilities.encodeFromType(field, 0, size, encodingType);                  
                  
      // column type
      int code = field[11];
      // Masking keeps the type code and width in 0..255, so a width byte of 0xC8 reads as 200
      // rather than -56.
      code &= 0x00ff;
      char c = (char)code;      
      
      // field length
      int length = field[16];
      length &= 0x00ff;

      // decimal places
      byte decimalPlacesCount = field[17];
      decimalPlacesCount &= 0x00ff;

      // convert code to type
      DbaseFieldType type;
      switch (c) {
          case 'C':  // Character
            type = DbaseFieldType.STRING;
             break;
          case 'N':  // Number
            // A numeric column gets a type chosen from its width and decimal count by
            // DbaseFieldUtilities.
            type = DbaseFieldUtilities.getNumericDataType(length, decimalPlacesCount);
            break;
          case 'F':  // Floating point
            type = DbaseFieldType.FLOAT;
            break;
          case 'D':  // Date
            type = DbaseFieldType.DATE;
            break;
          case 'L':  // Logical
            type = DbaseFieldType.BOOLEAN;
            break;
          default:
            throw new ArcShapeException("Unknown field type '"+
               c +"' in dBase input");
      }

      // The same name, width and type go into both the shared schema and the arrays, so both stay
      // in column order.
      attribHead.addDbField(name, new DBFField(type, length, decimalPlacesCount));
      field_names[i] = name;
      field_length[i] = length;
      field_type[i] = type;
    }
  }
}
