package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class CadenzaObjectTypeRoundTripTest {

  @Test
  public void writtenTypeReadsBackWithSameValues() throws Exception {
    CadenzaObjectTypeReader reader = new CadenzaObjectTypeReader();
    IGenericCadenzaObjectType type;
    try (InputStream in = getClass().getResourceAsStream("messstelle.xml")) {
      type = reader.readCadenzaObjectType(in, "test", "messstelle");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new CadenzaObjectTypeWriter().writeCadenzaObjectType(type, out);
    IGenericCadenzaObjectType again =
        reader.readCadenzaObjectType(new ByteArrayInputStream(out.toByteArray()), "test", "messstelle");

    assertEquals("Messstelle", again.getPrintName());
    assertEquals("Rhein", again.getPropertyMap().getProperty("gewässer"));
    ICadenzaObjectTableAttribute[] attributes = again.getAttributeList().getTableAttributes();
    assertEquals(2, attributes.length);
    assertEquals("ID", attributes[0].getLogicalName());
    assertEquals("NAME", attributes[1].getLogicalName());
    assertArrayEquals(new String[] {"messnetz"},
        again.getAttributeList().getDataSourceMappingMap().getDataSourceNames());

    ByteArrayOutputStream second = new ByteArrayOutputStream();
    new CadenzaObjectTypeWriter().writeCadenzaObjectType(again, second);
    assertEquals(out.toString("ISO-8859-1"), second.toString("ISO-8859-1"));
  }
}
