/*
 * Runs two HibernateTemplate callbacks at once on a shared SessionManager. The opener thread holds
 * its callback open for half a second. The main thread enters its own callback during that time,
 * and its session must still report open after the opener has returned. The configuration is
 * written to temporary files for Hibernate 2 and has an empty mapping.
 */
package de.gallanix.cadenza.hibernate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

/** Two threads run callbacks through templates on one session manager, on in-memory HSQLDB. */
public class HibernateTemplateTest {

  @Test
  public void openerFinishingFirstLeavesTheSessionToTheOtherThread() throws Exception {
    // An empty hibernate-mapping document, which the configuration below references by its path.
    File mapping = File.createTempFile("hibernate", ".hbm.xml");
    mapping.deleteOnExit();
    Files.write(mapping.toPath(), Collections.singletonList("<!DOCTYPE hibernate-mapping PUBLIC "
        + "\"-//Hibernate/Hibernate Mapping DTD 2.0//EN\" "
        + "\"http://hibernate.sourceforge.net/hibernate-mapping-2.0.dtd\"><hibernate-mapping/>"),
        StandardCharsets.UTF_8);
    File config = File.createTempFile("hibernate", ".cfg.xml");
    config.deleteOnExit();
    Files.write(config.toPath(), Collections.singletonList("<!DOCTYPE hibernate-configuration PUBLIC "
        + "\"-//Hibernate/Hibernate Configuration DTD 2.0//EN\" "
        + "\"http://hibernate.sourceforge.net/hibernate-configuration-2.0.dtd\">"
        + "<hibernate-configuration><session-factory>"
        + "<property name=\"dialect\">net.sf.hibernate.dialect.HSQLDialect</property>"
        + "<property name=\"connection.driver_class\">org.hsqldb.jdbcDriver</property>"
        + "<property name=\"connection.url\">jdbc:hsqldb:mem:hibernatetemplate</property>"
        + "<property name=\"connection.username\">sa</property>"
        + "<mapping file=\"" + mapping + "\"/></session-factory></hibernate-configuration>"),
        StandardCharsets.UTF_8);
    SessionManager sessionManager = new SessionManager(config.toURI().toURL());
    // The latch lets the main thread start its own template only once the opener is inside its
    // callback.
    CountDownLatch openerInside = new CountDownLatch(1);
    Thread opener = new Thread(() -> new HibernateTemplate(sessionManager).execute(session -> {
      openerInside.countDown();
      // Parking for 500 ms keeps the opener's callback running while the main thread starts its
      // own.
      LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(500));
      return null;
    }));
    opener.start();
    // Waits at most 10 seconds; false would mean the opener never reached its callback.
    assertTrue(openerInside.await(10, TimeUnit.SECONDS));

    // the opener finishes while this thread waits for the session, then closes the session it opened
    Object open = new HibernateTemplate(sessionManager).execute(session -> {
      // Polls up to 20 times at 100 ms, about two seconds, which outlasts the opener's 500 ms; the
      // loop ends early only if the session is closed.
      for (int i = 0; i < 20 && session.isOpen(); i++) {
        LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(100));
      }
      return session.isOpen();
    });
    // join ensures the opener has finished before the result is checked.
    opener.join();
    assertEquals(Boolean.TRUE, open);
  }
}
