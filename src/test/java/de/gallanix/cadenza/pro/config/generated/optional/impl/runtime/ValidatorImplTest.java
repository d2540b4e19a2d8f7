package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import de.gallanix.cadenza.pro.config.generated.optional.ObjectFactory;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.ValidationException;

import org.junit.Test;

/** A validation error that the default event handler rejects ends the check as a validation failure. */
public class ValidatorImplTest {

  @Test(expected = ValidationException.class)
  public void missingBaseConfigurationFailsAsValidation() throws Exception {
    JAXBContext context = JAXBContext.newInstance("de.gallanix.cadenza.pro.config.generated.optional");
    // A configuration fresh from the factory lacks its base configuration; the expected
    // ValidationException is the passing outcome.
    context.createValidator().validate(new ObjectFactory().createICadenzaProConfiguration());
  }
}
