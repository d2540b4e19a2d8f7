// Asks the data server started by server.jsh for its id and the result of one query.
import de.gallanix.lib.server.application.*;
ApplicationServer server = new ApplicationServerFactory().createApplicationServer("rmi://127.0.0.1:1098/example");
de.gallanix.lib.server.db.JDBCAdapter result = server.executeQuery("SELECT USER FROM INFORMATION_SCHEMA.SYSTEM_USERS");
System.out.println(server.getServerID() + ": " + result.getColumnName(0) + " = " + result.getValueAt(0, 0));
/exit
