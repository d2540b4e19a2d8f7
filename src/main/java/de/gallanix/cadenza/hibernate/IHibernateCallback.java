/*
 * Work run against a Hibernate session; its return value becomes the template's result.
 */
package de.gallanix.cadenza.hibernate;

import java.sql.SQLException;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;

public interface IHibernateCallback {

  Object doInHibernate(Session session) throws HibernateException, SQLException;
}
