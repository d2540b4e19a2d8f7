/*
 * Tests reading and writing of object type definitions. A type read from the messstelle.xml
 * resource is written and read back, and its values and a second write must match. An inline
 * document checks that an autoChaining element placed after a result mapping is still read. A
 * repository persister is then made to fail while writing a type, and the list file must still
 * hold its old bytes.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.mapping.ResultAttributeMappingInfo;
import de.gallanix.lib.io.FileUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CadenzaObjectTypeRoundTripTest {

  /**
   * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so the repository
   * built in the third test cannot carry over between runs.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void writtenTypeReadsBackWithSameValues() throws Exception {
    CadenzaObjectTypeReader reader = new CadenzaObjectTypeReader();
    IGenericCadenzaObjectType type;
    // The resource is looked up relative to this class's package, and try-with-resources closes
    // the stream once the type has been read.
    try (InputStream in = getClass().getResourceAsStream("messstelle.xml")) {
      type = reader.readCadenzaObjectType(in, "test", "messstelle");
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The writer fills an in-memory buffer, so its bytes can go straight back to the same reader.
    new CadenzaObjectTypeWriter().writeCadenzaObjectType(type, out);
    IGenericCadenzaObjectType again =
        reader.readCadenzaObjectType(new ByteArrayInputStream(out.toByteArray()), "test", "messstelle");

    // These checks pin the print name, one property, the order of the two table attributes and the
    // single data source name, so a writer that drops or reorders any of them fails here.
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
    // Writing the reread type must give identical output. ISO-8859-1 maps every byte to one char,
    // so comparing the decoded strings compares the bytes, whatever encoding the writer declared.
    assertEquals(out.toString("ISO-8859-1"), second.toString("ISO-8859-1"));
  }

  @Test
  public void autoChainingAfterResultMappingIsRead() throws Exception {
    // autoChaining follows resultMapping inside dataSourceMapping, and the reader must accept that
    // order and keep the selector name.
    String xml = "<cadenzaObjectType xmlns=\"http://www.gallanix.net/cadenza/objecttypes/schema\">"
        + "<printName>Messstelle</printName><attributeList><attribute name=\"ID\"/></attributeList>"
        + "<mappings><dataSourceMapping dataSource=\"ergebnis\"><resultMapping>"
        + "<resultAttributeMapping destinationAttribute=\"ID\"><resultSource sourceAttribute=\"MST_ID\"/>"
        + "</resultAttributeMapping></resultMapping><autoChaining selectorName=\"messstellen\"/>"
        + "</dataSourceMapping></mappings></cadenzaObjectType>";
    IGenericCadenzaObjectType type = new CadenzaObjectTypeReader().readCadenzaObjectType(
        new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "test", "messstelle");

    // The cast expects the mapping list for data source ergebnis to be a
    // ResultAttributeMappingInfo; any other type fails with ClassCastException before the
    // assertion runs.
    ResultAttributeMappingInfo mapping = (ResultAttributeMappingInfo)
        type.getAttributeList().getDataSourceMappingMap().getAttributeMappingList("ergebnis");
    assertEquals("messstellen", mapping.getAutoChaining().getSelectorName());
  }

  @Test
  public void listFileIsKeptWhenWritingAReferencedTypeFails() throws Exception {
    // Builds a minimal repository: a list file that references one type, messstelle, and that
    // type's file under CadenzaObjectTypes, copied from the test resource.
    File repository = folder.newFolder("repository");
    Path list = repository.toPath().resolve("cadenzaObjectTypes.xml");
    Files.write(list, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<m:cadenzaObjectTypeList xmlns:m=\"http://www.gallanix.net/cadenza/objecttypemap/schema\">\n"
        + "  <m:cadenzaObjectTypeReference name=\"messstelle\"/>\n"
        + "</m:cadenzaObjectTypeList>\n").getBytes(StandardCharsets.UTF_8));
    Path type = Files.createDirectory(repository.toPath().resolve("CadenzaObjectTypes")).resolve("messstelle.ctp");
    try (InputStream in = getClass().getResourceAsStream("messstelle.xml")) {
      Files.copy(in, type);
    }
    // The list bytes are captured before the persister exists, so the last check compares against
    // exactly what was on disk.
    byte[] listBefore = Files.readAllBytes(list);
    // The lambda ignores its argument and maps every name to the URL of the repository folder.
    CadenzaObjectTypeMapPersister persister = new CadenzaObjectTypeMapPersister(name -> FileUtilities.toUrl(repository));
    ICadenzaObjectTypeList types = persister.parseCadenzaObjectTypes();
    // Putting a directory where the type file was makes writing that type fail with an
    // IOException, while the list parsed just before still names it.
    Files.delete(type);
    Files.createDirectory(type);

    try {
      persister.write(types);
      // Reaching fail means write returned normally, which this test counts as an error.
      fail();
    }
    catch (IOException expected) {
      // The list file must be byte-for-byte unchanged, so a failing type write must not leave a
      // rewritten list behind.
      assertArrayEquals(listBefore, Files.readAllBytes(list));
    }
  }
}
