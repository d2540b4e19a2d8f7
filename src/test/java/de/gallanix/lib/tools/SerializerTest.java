/*
 * Expects saveObject to throw IOException when given a plain Object, which is not Serializable, so
 * the failure reaches the caller.
 */
package de.gallanix.lib.tools;

import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerializerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test(expected = IOException.class)
  public void savingAnObjectThatCannotBeWrittenTellsTheCaller() throws Exception {
    Serializer.saveObject(new Object(), folder.getRoot().getPath(), "object.ser");
  }
}
