/*
 * SQLException that wraps a lower-level failure and keeps it as its cause. An SQLException
 * argument keeps its message, SQL state and error code, while other exceptions get their kind put
 * in front of their message. printStackTrace prints this trace followed by the cause's.
 */
package de.gallanix.lib.server.db;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.sql.SQLException;

public class SQLConnectionException extends SQLException {

    private Exception cause;

    public SQLConnectionException(String reason) {
        super(reason);
    }

    public SQLConnectionException(SQLException e) {
        // Overload resolution sends any SQLException here, so its state and vendor code survive; a
        // null argument throws NullPointerException.
        super(e.getMessage(), e.getSQLState(), e.getErrorCode());
        this.cause = e;
    }

    public SQLConnectionException(String reason, SQLException e) {
        super(reason, e.getSQLState(), e.getErrorCode());
        this.cause = e;
    }

    public SQLConnectionException(String reason, Exception e) {
        super(reason);
        this.cause = e;
    }

    public SQLConnectionException(RemoteException e) {
        // Example: a RemoteException whose getMessage returns "x" gives the message
        // "RemoteException: x".
        super("RemoteException: " + e.getMessage());
        this.cause = e;
    }

    public SQLConnectionException(ClassNotFoundException e) {
        super("ClassNotFoundException: " + e.getMessage());
        this.cause = e;
    }

    public SQLConnectionException(Exception e) {
        super("Exception: " + e.getMessage());
        this.cause = e;
    }

    public Throwable getCause() {
        return cause;
    }

    public void printStackTrace(PrintStream s) {
        // Holding the stream's lock keeps both traces together when other threads print to the
        // same stream.
        synchronized (s) {
            super.printStackTrace(s);
            if (cause != null) {
                s.println("caused by:");
                cause.printStackTrace(s);
            }
        }
    }

    public void printStackTrace(PrintWriter s) {
        synchronized (s) {
            super.printStackTrace(s);
            if (cause != null) {
                s.println("caused by:");
                cause.printStackTrace(s);
            }
        }
    }
}
