/*
 * Holds the string constants for HTML action names and attribute names, which interface fields
 * make implicitly public, static and final.
 */
package de.gallanix.lfu.sds.framework.html;

public interface IHtmlActionConstants {

            public static final String ACTIVATE = "activate";

            public static final String CHAINING="chaining";

            public static final String INPUT="input";

            public static final String LOAD_SELECTOR_REPORT="loadSelectorReport";

            public static final String CALL_SELECTOR="callSelector";

            public static final String SHOW_HELP="showHelp";

            /**
             * From here on, the ATT_ prefix marks attribute names. Changing any value changes the
             * text that every user of that constant sends or compares.
             */
            public static final String ATT_REPORT="report";

            public static final String ATT_SELECTOR="selector";

            public static final String ATT_DATA_SOURCE_CATEGORY="dataSourceCategory";

            public static final String ATT_PRINT_NAME="printName";

}
