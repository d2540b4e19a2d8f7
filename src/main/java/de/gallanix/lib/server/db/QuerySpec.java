/*
 * Adds to StatementSpec paired setters and getters for four result options (typing by metadata,
 * limit mode, limit count and limit use), plus a value converter.
 */
package de.gallanix.lib.server.db;

public interface QuerySpec extends StatementSpec
{
	void setUseMetaDataForTypes(boolean b);

	void setResultLimitMode(boolean b);

	void setResultLimitCount(int n);

	void setUseLimits(boolean b);

	boolean getUseMetaDataForTypes();

	boolean getResultLimitMode();

	int getResultLimitCount();

	boolean getUseLimits();

	ITableModelValueConverter getValueConverter();
}
