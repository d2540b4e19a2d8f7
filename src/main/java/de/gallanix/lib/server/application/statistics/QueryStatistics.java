package de.gallanix.lib.server.application.statistics;

/**
 * This UseCase interface offers the possibility
 * to provide statistics of the UseCase server that
 * implements this interface.
 * 
 */
public interface QueryStatistics {
	
	/**
	 * Called by a provider to hand over one set of statistics.
	 */
	public void queryStatisticsProvided(QueryStatisticsInfo queryStatisticsInfo);
}
