package de.gallanix.lib.tools.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class handles CSV (Comma Separated Values) data Files.<br>
 *
 */

public class CSVBufferedReader extends BufferedReader
{
	// -- CONSTANTS ------------------------------------------------------------

		public static final int TYPE_TEXT    = 0;
		/**
		 * Type ids below DEFAULT_FORMAT_SIZE are built in; ids from DEFAULT_FORMAT_SIZE upward are
		 * handed out by addFormat.
		 */
		public static final int TYPE_BOOLEAN = 1;
		public static final int TYPE_BYTE    = 2;
		public static final int TYPE_INTEGER = 3;
		public static final int TYPE_LONG    = 4;
		public static final int TYPE_FLOAT   = 5;
		public static final int TYPE_DOUBLE  = 6;
		public static final int TYPE_DATE    = 7;
		/**
		 * First id given to an added Format, so extension ids never collide with the built-in
		 * TYPE_* values 0 to 7.
		 */
		public static final int DEFAULT_FORMAT_SIZE = 8;

	// -- VARIABLES ------------------------------------------------------------

		private final CsvSeparator separator;
		private final CsvDelimiter delimiter;
		protected int[] fieldTypes;
		protected DateFormat dateFormat;
		protected Hashtable extensionFormats;
		protected int typeIDCounter;

	// -- CONSTRUCTOR ----------------------------------------------------------

        /**
         * Constructs a CSV Reader which assumes the semicolon to be the separator character
         * and no delimiter

         * @param in
         */
    public CSVBufferedReader(Reader in)
	{
		super(in);
		separator = CsvSeparator.SEMICOLON;
		delimiter = CsvDelimiter.NONE;
		// Formats are set up before any field is read; the date format defaults to the platform
		// locale's date instance.
		initDefaultFormats();
		initExtensionFormats();
	}

    /**
     * Constructs a CSV Reader
     *
     * @param in a Reader
     * @param separator the separator character used
     * @param delimiter the delimiter character used
     */
	public CSVBufferedReader(Reader in, CsvSeparator separator, CsvDelimiter delimiter)
	{
		super(in);
		initDefaultFormats();
		initExtensionFormats();
		this.separator= separator;
		this.delimiter = delimiter;
	}

    /**
     * Constructs a CSV Reader
     * @param in a Reader
     * @param separator the separator character used
     */
	public CSVBufferedReader(Reader in, CsvSeparator separator)
	{
		super(in);
		initDefaultFormats();
		initExtensionFormats();
		this.separator= separator;
		this.delimiter = CsvDelimiter.NONE;
	}

	// -- ACTION METHODS -------------------------------------------------------

	protected void initDefaultFormats(){
		dateFormat = DateFormat.getDateInstance();
	}

	protected void initExtensionFormats(){
		extensionFormats = new Hashtable();
		// Restarting the counter here means ids handed out before a reinit are reused.
		typeIDCounter = DEFAULT_FORMAT_SIZE;
	}

    /**
     * Definies the date format class, e.g. {@link java.text.SimpleDateFormat}
     * @param dateFormat
     */

	public void setDateFormat(DateFormat dateFormat){
		this.dateFormat = dateFormat;
	}

	public DateFormat getDateFormat(){
		return dateFormat;
	}


    /**
     * Adds an own Format class.
     * The returned value can be used as field type.
     * @param format
     * @return int id of the added Format
     */

	public int addFormat(Format format){
		// Ids only grow and are never reused after removeFormat, so a removed id stays unknown to
		// setFieldTypes.
		extensionFormats.put(new Integer(typeIDCounter), format);
		typeIDCounter++;
		return typeIDCounter-1;
	}


	/**
	 * Removes a format by its id.
	 * If the format does not exists nothing happens.
	 */
	public void removeFormat(int type){
		extensionFormats.remove(new Integer(type));
	}
	/**
	 * Reads the next line and splits it into its fields.
	 *
	 * @return An array with the single delimited Fields, or null if end of file reached
	 * @throws IOException
	 */

	public String[] readFields() throws IOException
	{
		// A line with no separator gives one field; an empty line gives an empty array, since no
		// field is added when the buffer is empty and no separator was seen.
		StringBuffer buf = new StringBuffer();
		Vector fields = new Vector();
		String s = readLine();
		if(s == null)return null;
		char c;
		int i=0;

		// Set after a separator so a trailing separator still yields a final empty field, e.g.
		// "a;" gives ["a", ""].
		boolean hasMoreNextField = false;
		while(i < s.length()) // this loop splits a line in it's values
        									// according to the separator
		{
			c = s.charAt(i);
			if(c == separator.getCharacter()) // end of field
			{
				fields.addElement(new String(buf));
				buf.setLength(0);
				hasMoreNextField = true;
			}
			else if((delimiter!=CsvDelimiter.NONE)&&(c == delimiter.getCharacter())) // start of escaped field
			{
				// The opening delimiter itself is skipped and never stored in the field.
				i++;
				hasMoreNextField = true;
				while(i < s.length()) // this loop inserts the whole escaped
		      															// field
				{
					c = s.charAt(i);
					if((delimiter!=CsvDelimiter.NONE)&&(c == delimiter.getCharacter()))
					{
						i++;
						if(i < s.length())
						{
							c = s.charAt(i);

						  // 2 Delimiters means the delimiter char is a part of the text
							if((delimiter!=CsvDelimiter.NONE)&&(c == delimiter.getCharacter()))
							{ // insert delimiter in field
								i++;
								buf.append(c);

								if(i<s.length())
								{
									c = s.charAt(i);
									if(c==separator.getCharacter()) // after the escape an end of field char
									{
										// end of field
										fields.addElement(new String(buf));
										buf.setLength(0);
										hasMoreNextField = true;
										break;
									}
									// a following delimiter is handled by the loop itself
									if(c == delimiter.getCharacter()) continue;
									// the character following the escaped delimiter
									buf.append(c);
								}

							}
							else if(c == separator.getCharacter())
							{  // end of field
								fields.addElement(new String(buf));
								buf.setLength(0);
								hasMoreNextField = true;
								break;
							}
							else { // special case, e.g.: "alan..... "hawkins" test;wert2
								buf.append(delimiter.getCharacter());
								buf.append(c);
							}
						}

					}
					else { // character part of escaped field
						buf.append(c);
					}

					// After the inner loop ends, the outer i++ also runs, stepping past the
					// separator that ended the field.
					i++;
				}
			} else { // character part of normal field
				hasMoreNextField = false;
				buf.append(c);
			}
			i++;
		}
		// A line ending inside an unclosed delimited field still returns the text gathered so far.
		if(hasMoreNextField||buf.length()>0) {
			fields.addElement(new String(buf));
		}
      // Copy the fields to an array and return.
		String[] strs = new String[fields.size()];
		for(i = 0; i < fields.size(); i++)
			strs[i] = (String) fields.elementAt(i);
		return strs;
	}

    /**
     * Sets the field types.
     * The value can be one of CSVBufferedReader.TYPE_*, or the return value of addFormat
     * @param fieldTypes
     * @throws Exception
     */
	public void setFieldTypes(int[] fieldTypes) throws Exception{
		// Only extension ids are checked; negative ids and removed ids of built-in range pass and
		// are later returned as plain text.
		for(int i=0;i<fieldTypes.length;i++) {
			if(fieldTypes[i]>=DEFAULT_FORMAT_SIZE) {
				if(extensionFormats.get(new Integer(fieldTypes[i]))==null) {
					throw new Exception("fieldtypes["+i+"]:ID="+fieldTypes[i]);
				}
			}
		}
		// The caller's array is kept as given, not copied.
		this.fieldTypes = fieldTypes;
	}


	public int[] getFieldTypes(){
		return fieldTypes;
	}

    /**
     * Read in the next CSV record and return it as an array of objects with the
     * datatypes defined by "setFieldTypes"
     * @return Object[] or null if end of file reached
     * @throws Exception if a field could not be converted
     */
	public Object[] readRecord() throws Exception
	{
		Vector fields = new Vector();
		String[] fieldStrings = readFields();
		if(fieldStrings == null) return null;

		for(int i = 0; i < fieldStrings.length; i++){ // go through each field and convert it
		   // setFieldTypes must be called first, otherwise fieldTypes is null here.
		   if(i<fieldTypes.length) { // to the correct class
		   	try{
		   		fields.addElement(convertType(fieldStrings[i], fieldTypes[i]));
		   	} catch(NumberFormatException e){
		   		// Conversion errors are rethrown as a plain Exception carrying only the message,
		   		// so the field index is lost.
		   		throw new Exception(e.getMessage());
		   	} catch(ParseException e){
		   		throw new Exception(e.getMessage());
		   	}
		   }
		   else fields.addElement(fieldStrings[i]);
         	// Extra fields without types are just left as Strings.
		}
      // Copy the fields to an array and return.

		Object[] objs = new Object[fields.size()];
		for(int i = 0; i < fields.size(); i++)
			objs[i] = fields.elementAt(i);
			return objs;
	}

	protected Object convertType(String field, int type) throws NumberFormatException, ParseException{
		Object obj;
		switch(type){
			case TYPE_TEXT : obj = field;break;
			// new Boolean yields true only for "true" in any letter case, and false for any other
			// text.
			case TYPE_BOOLEAN : obj = new Boolean(field);break;
			case TYPE_BYTE : obj = new Byte(field);break;
			case TYPE_INTEGER : obj = new Integer(field);break;
			case TYPE_LONG : obj = new Long(field);break;
			case TYPE_FLOAT : obj = new Float(field);break;
			case TYPE_DOUBLE : obj = new Double(field);break;
			case TYPE_DATE : obj = dateFormat.parse(field);break;
			default:
				Format format = (Format)extensionFormats.get(new Integer(type));
				// Unknown ids, including removed ones, fall back to the raw string rather than
				// failing.
				if(format==null) {// well this format does not exist
					obj = field;
				}else{
					obj = format.parseObject(field);
				}

		}


		return obj;
	}

    /**
     * As above, but only return the fields without converting them.
     */
	public String[] readFieldNames() throws Exception
	{
		return readFields();
	}

}
