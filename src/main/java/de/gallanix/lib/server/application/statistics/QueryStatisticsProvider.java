package de.gallanix.lib.server.application.statistics;

import java.io.Serializable;

/**
 * This UseCase interface is to be implemented by the client
 * implementer. If a UseCase client implements this interface then
 * a query statistics registry may provide information about the
 * query statistics.
 * So if a UseCase client has the possibility to provide statistics
 * about himself he may implement this interface.
 * 
 */
public interface QueryStatisticsProvider extends Serializable {
	
	/**
	 * Receives the sink to report into; the provider passes its QueryStatisticsInfo to
	 * queryStatisticsProvided.
	 */
	public void provideQueryStatistics(QueryStatistics queryStatistics);	
}
