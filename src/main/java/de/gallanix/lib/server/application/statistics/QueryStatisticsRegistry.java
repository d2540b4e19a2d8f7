package de.gallanix.lib.server.application.statistics;

import java.rmi.RemoteException;

/**
 * This UseCase interface offers the possibility to register
 * a query statistics provider with the query statistics registry.
 * (Every application server implementing this interface provides a
 * query statistics registry.)
 * The query statistics provider provides statistic info about himself
 * (whatever that might be), which are then collected by the query statistics registry.
 * Note that the provider only "lends away" his ability to provide query statistic info
 * for exactly one method call. After that "wakeup call" the provider has to register
 * himself again!
 * 
 */
public interface QueryStatisticsRegistry {
	
	/**
	 * Registration covers a single provideQueryStatistics call; a provider wanting to report again
	 * must register again.
	 */
	public void registerQueryStatisticsProvider(QueryStatisticsProvider queryStatisticsProvider) throws RemoteException;
}
