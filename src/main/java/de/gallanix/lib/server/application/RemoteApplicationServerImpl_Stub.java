/*
 * Client-side proxy that forwards every ApplicationServer call to a remote object over Java RMI,
 * through the RemoteRef held in the inherited field ref. A static initializer chooses once, at
 * class initialization, which of two call styles all methods use. If RemoteRef offers
 * invoke(Remote, Method, Object[], long), each method makes one call with a cached reflective
 * Method and a per-method hash. Otherwise each method opens a RemoteCall numbered by its position
 * in the operations table, writes its arguments, invokes, reads the result and releases the call
 * with done. Errors are sorted the same way in each method: runtime exceptions, RemoteException
 * and, where declared, SQLException pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.entity.Entity;
import de.gallanix.lib.server.application.query.EntityQuery;
import de.gallanix.lib.server.application.statistics.QueryStatisticsProvider;
import de.gallanix.lib.server.application.update.EntityDelete;
import de.gallanix.lib.server.application.update.EntityInsert;
import de.gallanix.lib.server.application.update.EntityUpdate;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DBUpdateDescription;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Extends RemoteStub, whose inherited ref field is the only channel the methods below send
 * through. Implementing ApplicationServer and Remote lets callers hold this object wherever the
 * server interface is expected, with each call crossing to the remote side.
 */
public final class RemoteApplicationServerImpl_Stub
    extends java.rmi.server.RemoteStub
    implements ApplicationServer, java.rmi.Remote
{
    /**
     * Remote method signatures in a fixed order. The index-based path passes this array together
     * with a literal position, from 0 to 22, to newCall, so position 0 is allocateTransaction and
     * position 22 is updateEntity with a Transaction. Each method's literal index must name its
     * own entry here. Inserting or reordering entries shifts every later position and leaves those
     * literals pointing at the wrong signature.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("de.gallanix.lib.server.Transaction allocateTransaction()"),
        new java.rmi.server.Operation("de.gallanix.lib.server.db.description.DBTable buildTable(java.lang.String)"),
        new java.rmi.server.Operation("java.util.Vector buildTables(java.lang.String, java.lang.String[])"),
        new java.rmi.server.Operation("java.util.Vector buildTables(java.util.Enumeration)"),
        new java.rmi.server.Operation("boolean deleteEntity(de.gallanix.lib.server.application.update.EntityDelete)"),
        new java.rmi.server.Operation("boolean deleteEntity(de.gallanix.lib.server.application.update.EntityDelete, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("int executeDelete(de.gallanix.lib.server.db.description.DBDeleteDescription, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("int executeInsert(de.gallanix.lib.server.db.description.DBInsertDescription, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("de.gallanix.lib.server.db.JDBCAdapter executeQuery(de.gallanix.lib.server.db.description.DBQueryDescription)"),
        new java.rmi.server.Operation("de.gallanix.lib.server.db.JDBCAdapter executeQuery(de.gallanix.lib.server.db.description.DBQueryDescription, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("de.gallanix.lib.server.db.JDBCAdapter executeQuery(java.lang.String)"),
        new java.rmi.server.Operation("de.gallanix.lib.server.db.JDBCAdapter executeQuery(java.lang.String, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("int executeUpdate(de.gallanix.lib.server.db.description.DBUpdateDescription, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("int executeUpdate(java.lang.String, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("java.lang.String getServerID()"),
        new java.rmi.server.Operation("java.lang.String getVersionString()"),
        new java.rmi.server.Operation("boolean insertEntity(de.gallanix.lib.server.application.update.EntityInsert)"),
        new java.rmi.server.Operation("boolean insertEntity(de.gallanix.lib.server.application.update.EntityInsert, de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("de.gallanix.lib.server.application.entity.Entity readEntity(de.gallanix.lib.server.application.query.EntityQuery)"),
        new java.rmi.server.Operation("void registerQueryStatisticsProvider(de.gallanix.lib.server.application.statistics.QueryStatisticsProvider)"),
        new java.rmi.server.Operation("void releaseTransaction(de.gallanix.lib.server.Transaction)"),
        new java.rmi.server.Operation("boolean updateEntity(de.gallanix.lib.server.application.update.EntityUpdate)"),
        new java.rmi.server.Operation("boolean updateEntity(de.gallanix.lib.server.application.update.EntityUpdate, de.gallanix.lib.server.Transaction)")
    };
    
    /**
     * Sent with every index-based call next to the operation position, so both ends can check that
     * they agree on the same interface. It belongs with the operations list and has to change
     * together with it.
     */
    private static final long interfaceHash = 2644648015919046604L;
    
    /**
     * Stream version for this stub's serialized form; RemoteObject is Serializable, so a stub can
     * itself be written to an object stream, and the value must match on the writing and the
     * reading side.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set only by the static initializer and read at the start of each method. It ends up true
     * only if RemoteRef has the four-argument invoke and each interface method below was found.
     * Otherwise it stays or is reset to false, and every call takes the index-based path.
     */
    private static boolean useNewInvoke;
    /**
     * Reflective handles for the single-call path, one per operations entry, with the same
     * trailing number as that entry's position. They are read only when useNewInvoke is true, so
     * on the index-based path it does not matter that some may still be null.
     */
    private static java.lang.reflect.Method $method_allocateTransaction_0;
    private static java.lang.reflect.Method $method_buildTable_1;
    private static java.lang.reflect.Method $method_buildTables_2;
    private static java.lang.reflect.Method $method_buildTables_3;
    private static java.lang.reflect.Method $method_deleteEntity_4;
    private static java.lang.reflect.Method $method_deleteEntity_5;
    private static java.lang.reflect.Method $method_executeDelete_6;
    private static java.lang.reflect.Method $method_executeInsert_7;
    private static java.lang.reflect.Method $method_executeQuery_8;
    private static java.lang.reflect.Method $method_executeQuery_9;
    private static java.lang.reflect.Method $method_executeQuery_10;
    private static java.lang.reflect.Method $method_executeQuery_11;
    private static java.lang.reflect.Method $method_executeUpdate_12;
    private static java.lang.reflect.Method $method_executeUpdate_13;
    private static java.lang.reflect.Method $method_getServerID_14;
    private static java.lang.reflect.Method $method_getVersionString_15;
    private static java.lang.reflect.Method $method_insertEntity_16;
    private static java.lang.reflect.Method $method_insertEntity_17;
    private static java.lang.reflect.Method $method_readEntity_18;
    private static java.lang.reflect.Method $method_registerQueryStatisticsProvider_19;
    private static java.lang.reflect.Method $method_releaseTransaction_20;
    private static java.lang.reflect.Method $method_updateEntity_21;
    private static java.lang.reflect.Method $method_updateEntity_22;
    
    // class loader support utilities:
    
    /**
     * The cached <code>Class</code> object for java.rmi.server.RemoteRef.
     */
    static Class<?> class$java$rmi$server$RemoteRef;
    
    /**
     * The cached <code>Class</code> object for java.rmi.Remote.
     */
    static Class<?> class$java$rmi$Remote;
    
    /**
     * The cached <code>Class</code> object for java.lang.reflect.Method.
     */
    static Class<?> class$java$lang$reflect$Method;
    
    /**
     * The cached <code>Class</code> object for [Ljava.lang.Object;.
     */
    static Class<?> class$java$lang$Object;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.IDatabaseWriter.
     */
    static Class<?> class$de$disy$lib$server$db$IDatabaseWriter;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.DBTableBuilder.
     */
    static Class<?> class$de$disy$lib$server$application$DBTableBuilder;
    
    /**
     * The cached <code>Class</code> object for java.lang.String.
     */
    static Class<?> class$java$lang$String;
    
    /**
     * The cached <code>Class</code> object for [Ljava.lang.String;.
     */
    static Class<?> class$java$lang$String$$;
    
    /**
     * The cached <code>Class</code> object for java.util.Enumeration.
     */
    static Class<?> class$java$util$Enumeration;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.EntityWriter.
     */
    static Class<?> class$de$disy$lib$server$application$EntityWriter;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.update.EntityDelete.
     */
    static Class<?> class$de$disy$lib$server$application$update$EntityDelete;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.Transaction.
     */
    static Class<?> class$de$disy$lib$server$Transaction;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.description.DBDeleteDescription.
     */
    static Class<?> class$de$disy$lib$server$db$description$DBDeleteDescription;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.description.DBInsertDescription.
     */
    static Class<?> class$de$disy$lib$server$db$description$DBInsertDescription;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.IDatabaseReader.
     */
    static Class<?> class$de$disy$lib$server$db$IDatabaseReader;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.description.DBQueryDescription.
     */
    static Class<?> class$de$disy$lib$server$db$description$DBQueryDescription;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.db.description.DBUpdateDescription.
     */
    static Class<?> class$de$disy$lib$server$db$description$DBUpdateDescription;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.EntityReader.
     */
    static Class<?> class$de$disy$lib$server$application$EntityReader;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.ApplicationServer.
     */
    static Class<?> class$de$disy$lib$server$application$ApplicationServer;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.update.EntityInsert.
     */
    static Class<?> class$de$disy$lib$server$application$update$EntityInsert;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.query.EntityQuery.
     */
    static Class<?> class$de$disy$lib$server$application$query$EntityQuery;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.statistics.QueryStatisticsRegistry.
     */
    static Class<?> class$de$disy$lib$server$application$statistics$QueryStatisticsRegistry;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.statistics.QueryStatisticsProvider.
     */
    static Class<?> class$de$disy$lib$server$application$statistics$QueryStatisticsProvider;
    
    /**
     * The cached <code>Class</code> object for de.gallanix.lib.server.application.update.EntityUpdate.
     */
    static Class<?> class$de$disy$lib$server$application$update$EntityUpdate;
    
    static {
        // This block runs once when the class initializes. A NoSuchMethodException from any
        // getMethod below lands in the catch and switches all methods to the index-based path. A
        // class that cannot be loaded surfaces instead as NoClassDefFoundError from class$, which
        // this catch does not handle, so class initialization fails.
        try {
            // Each ternary of this shape reads a cached Class field and loads the class through
            // class$ only while that field is still null, then stores it. A type named many times
            // below, such as Transaction or String, is therefore loaded once.
            Class<?> remoteCls =
		(class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef :
		(class$java$rmi$server$RemoteRef = RemoteApplicationServerImpl_Stub.class$("java.rmi.server.RemoteRef")));
            // The probe looks for RemoteRef.invoke taking a Remote, a Method, an Object array and
            // a primitive long.
            String methodName = "invoke";
            // The array type is loaded by its binary name "[Ljava.lang.Object;", and Long.TYPE
            // stands for primitive long. A boxed Long would not match the probed signature.
            Class<?>[] paramTypes = {
                (class$java$rmi$Remote != null ? class$java$rmi$Remote :
		 (class$java$rmi$Remote = RemoteApplicationServerImpl_Stub.class$("java.rmi.Remote"))),
                (class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method :
                 (class$java$lang$reflect$Method = RemoteApplicationServerImpl_Stub.class$("java.lang.reflect.Method"))),
                (class$java$lang$Object != null ? class$java$lang$Object :
                 (class$java$lang$Object = RemoteApplicationServerImpl_Stub.class$("[Ljava.lang.Object;"))),
                Long.TYPE
            };
            // Only whether this method exists matters, and the returned Method is discarded. If
            // the RemoteRef type in use lacks it, NoSuchMethodException jumps to the catch before
            // any handle below is assigned.
            remoteCls.getMethod(methodName, paramTypes);
            // Set before the interface lookups, so a later failed lookup still resets it to false
            // in the catch rather than leaving a half-filled set of handles in use.
            useNewInvoke = true;
            // allocateTransaction is looked up on IDatabaseWriter. The empty Class array matches
            // only the no-argument form, which is the form operations entry 0 describes.
            $method_allocateTransaction_0 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("allocateTransaction", new Class[0]);
            // buildTable and both buildTables overloads resolve on DBTableBuilder. The Class
            // arrays pick the overload by exact parameter types, so they must stay identical to
            // the signatures in operations.
            $method_buildTable_1 = 
                (class$de$disy$lib$server$application$DBTableBuilder != null ? class$de$disy$lib$server$application$DBTableBuilder :
                 (class$de$disy$lib$server$application$DBTableBuilder = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.DBTableBuilder"))).getMethod("buildTable", new Class[] {(class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = RemoteApplicationServerImpl_Stub.class$("java.lang.String")))});
            // Selects buildTables(String, String[]); the String array class is loaded by its
            // binary name, like Object[] in the probe above, and this handle serves position 2.
            $method_buildTables_2 = 
                (class$de$disy$lib$server$application$DBTableBuilder != null ? class$de$disy$lib$server$application$DBTableBuilder :
                 (class$de$disy$lib$server$application$DBTableBuilder = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.DBTableBuilder"))).getMethod("buildTables", new Class[] {(class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = RemoteApplicationServerImpl_Stub.class$("java.lang.String"))), (class$java$lang$String$$ != null ? class$java$lang$String$$ :
                 (class$java$lang$String$$ = RemoteApplicationServerImpl_Stub.class$("[Ljava.lang.String;")))});
            // The Enumeration overload of buildTables, serving position 3; it differs from the
            // previous lookup only in its single Enumeration parameter.
            $method_buildTables_3 = 
                (class$de$disy$lib$server$application$DBTableBuilder != null ? class$de$disy$lib$server$application$DBTableBuilder :
                 (class$de$disy$lib$server$application$DBTableBuilder = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.DBTableBuilder"))).getMethod("buildTables", new Class[] {(class$java$util$Enumeration != null ? class$java$util$Enumeration :
                 (class$java$util$Enumeration = RemoteApplicationServerImpl_Stub.class$("java.util.Enumeration")))});
            // Both deleteEntity overloads come from EntityWriter, as do the insertEntity and
            // updateEntity pairs further down. In each pair the extra Transaction parameter is the
            // only thing that tells the overloads apart.
            $method_deleteEntity_4 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("deleteEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityDelete != null ? class$de$disy$lib$server$application$update$EntityDelete :
                 (class$de$disy$lib$server$application$update$EntityDelete = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityDelete")))});
            // Two-parameter deleteEntity for position 5; the Class array lists EntityDelete first
            // and Transaction second, the same order in which the index-based path writes them.
            $method_deleteEntity_5 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("deleteEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityDelete != null ? class$de$disy$lib$server$application$update$EntityDelete :
                 (class$de$disy$lib$server$application$update$EntityDelete = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityDelete"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // executeDelete, executeInsert, both executeUpdate overloads, allocateTransaction and
            // releaseTransaction all resolve on IDatabaseWriter.
            $method_executeDelete_6 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("executeDelete", new Class[] {(class$de$disy$lib$server$db$description$DBDeleteDescription != null ? class$de$disy$lib$server$db$description$DBDeleteDescription :
                 (class$de$disy$lib$server$db$description$DBDeleteDescription = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.description.DBDeleteDescription"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // executeInsert takes a DBInsertDescription and a Transaction and serves position 7.
            $method_executeInsert_7 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("executeInsert", new Class[] {(class$de$disy$lib$server$db$description$DBInsertDescription != null ? class$de$disy$lib$server$db$description$DBInsertDescription :
                 (class$de$disy$lib$server$db$description$DBInsertDescription = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.description.DBInsertDescription"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // All four executeQuery overloads resolve on IDatabaseReader. They pair either a
            // DBQueryDescription or a raw String with an optional Transaction, giving positions 8
            // to 11.
            $method_executeQuery_8 = 
                (class$de$disy$lib$server$db$IDatabaseReader != null ? class$de$disy$lib$server$db$IDatabaseReader :
                 (class$de$disy$lib$server$db$IDatabaseReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseReader"))).getMethod("executeQuery", new Class[] {(class$de$disy$lib$server$db$description$DBQueryDescription != null ? class$de$disy$lib$server$db$description$DBQueryDescription :
                 (class$de$disy$lib$server$db$description$DBQueryDescription = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.description.DBQueryDescription")))});
            $method_executeQuery_9 = 
                (class$de$disy$lib$server$db$IDatabaseReader != null ? class$de$disy$lib$server$db$IDatabaseReader :
                 (class$de$disy$lib$server$db$IDatabaseReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseReader"))).getMethod("executeQuery", new Class[] {(class$de$disy$lib$server$db$description$DBQueryDescription != null ? class$de$disy$lib$server$db$description$DBQueryDescription :
                 (class$de$disy$lib$server$db$description$DBQueryDescription = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.description.DBQueryDescription"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // The String form of executeQuery, position 10. It differs from position 8 only in the
            // parameter's type.
            $method_executeQuery_10 = 
                (class$de$disy$lib$server$db$IDatabaseReader != null ? class$de$disy$lib$server$db$IDatabaseReader :
                 (class$de$disy$lib$server$db$IDatabaseReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseReader"))).getMethod("executeQuery", new Class[] {(class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = RemoteApplicationServerImpl_Stub.class$("java.lang.String")))});
            $method_executeQuery_11 = 
                (class$de$disy$lib$server$db$IDatabaseReader != null ? class$de$disy$lib$server$db$IDatabaseReader :
                 (class$de$disy$lib$server$db$IDatabaseReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseReader"))).getMethod("executeQuery", new Class[] {(class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = RemoteApplicationServerImpl_Stub.class$("java.lang.String"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // Two executeUpdate overloads follow, both with a Transaction. One takes a
            // DBUpdateDescription and the other an SQL String.
            $method_executeUpdate_12 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("executeUpdate", new Class[] {(class$de$disy$lib$server$db$description$DBUpdateDescription != null ? class$de$disy$lib$server$db$description$DBUpdateDescription :
                 (class$de$disy$lib$server$db$description$DBUpdateDescription = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.description.DBUpdateDescription"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            $method_executeUpdate_13 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("executeUpdate", new Class[] {(class$java$lang$String != null ? class$java$lang$String :
                 (class$java$lang$String = RemoteApplicationServerImpl_Stub.class$("java.lang.String"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            // getServerID resolves on EntityReader, next to readEntity below, while
            // getVersionString is looked up on ApplicationServer itself.
            $method_getServerID_14 = 
                (class$de$disy$lib$server$application$EntityReader != null ? class$de$disy$lib$server$application$EntityReader :
                 (class$de$disy$lib$server$application$EntityReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityReader"))).getMethod("getServerID", new Class[0]);
            $method_getVersionString_15 = 
                (class$de$disy$lib$server$application$ApplicationServer != null ? class$de$disy$lib$server$application$ApplicationServer :
                 (class$de$disy$lib$server$application$ApplicationServer = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.ApplicationServer"))).getMethod("getVersionString", new Class[0]);
            $method_insertEntity_16 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("insertEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityInsert != null ? class$de$disy$lib$server$application$update$EntityInsert :
                 (class$de$disy$lib$server$application$update$EntityInsert = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityInsert")))});
            $method_insertEntity_17 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("insertEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityInsert != null ? class$de$disy$lib$server$application$update$EntityInsert :
                 (class$de$disy$lib$server$application$update$EntityInsert = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityInsert"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            $method_readEntity_18 = 
                (class$de$disy$lib$server$application$EntityReader != null ? class$de$disy$lib$server$application$EntityReader :
                 (class$de$disy$lib$server$application$EntityReader = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityReader"))).getMethod("readEntity", new Class[] {(class$de$disy$lib$server$application$query$EntityQuery != null ? class$de$disy$lib$server$application$query$EntityQuery :
                 (class$de$disy$lib$server$application$query$EntityQuery = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.query.EntityQuery")))});
            // registerQueryStatisticsProvider resolves on QueryStatisticsRegistry, which is the
            // only lookup that uses that type.
            $method_registerQueryStatisticsProvider_19 = 
                (class$de$disy$lib$server$application$statistics$QueryStatisticsRegistry != null ? class$de$disy$lib$server$application$statistics$QueryStatisticsRegistry :
                 (class$de$disy$lib$server$application$statistics$QueryStatisticsRegistry = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.statistics.QueryStatisticsRegistry"))).getMethod("registerQueryStatisticsProvider", new Class[] {(class$de$disy$lib$server$application$statistics$QueryStatisticsProvider != null ? class$de$disy$lib$server$application$statistics$QueryStatisticsProvider :
                 (class$de$disy$lib$server$application$statistics$QueryStatisticsProvider = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.statistics.QueryStatisticsProvider")))});
            // releaseTransaction takes the Transaction handed out by allocateTransaction, and both
            // resolve on IDatabaseWriter.
            $method_releaseTransaction_20 = 
                (class$de$disy$lib$server$db$IDatabaseWriter != null ? class$de$disy$lib$server$db$IDatabaseWriter :
                 (class$de$disy$lib$server$db$IDatabaseWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.db.IDatabaseWriter"))).getMethod("releaseTransaction", new Class[] {(class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
            $method_updateEntity_21 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("updateEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityUpdate != null ? class$de$disy$lib$server$application$update$EntityUpdate :
                 (class$de$disy$lib$server$application$update$EntityUpdate = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityUpdate")))});
            // Last lookup. Reaching the end of the try means every handle is assigned, and
            // useNewInvoke keeps the true set above.
            $method_updateEntity_22 = 
                (class$de$disy$lib$server$application$EntityWriter != null ? class$de$disy$lib$server$application$EntityWriter :
                 (class$de$disy$lib$server$application$EntityWriter = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.EntityWriter"))).getMethod("updateEntity", new Class[] {(class$de$disy$lib$server$application$update$EntityUpdate != null ? class$de$disy$lib$server$application$update$EntityUpdate :
                 (class$de$disy$lib$server$application$update$EntityUpdate = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.application.update.EntityUpdate"))), (class$de$disy$lib$server$Transaction != null ? class$de$disy$lib$server$Transaction :
                 (class$de$disy$lib$server$Transaction = RemoteApplicationServerImpl_Stub.class$("de.gallanix.lib.server.Transaction")))});
        } catch (NoSuchMethodException e) {
            // There is one flag for the whole class. A single missing method therefore moves every
            // call to the index-based path, including calls whose own Method was found before the
            // failure.
            useNewInvoke = false;
        }
    }
    
    // constructors
    public RemoteApplicationServerImpl_Stub() {
        // Leaves ref null, as RemoteObject's no-argument constructor does. A remote method called
        // on such a stub fails with NullPointerException, which leaves through the
        // RuntimeException branch unchanged.
        super();
    }
    public RemoteApplicationServerImpl_Stub(java.rmi.server.RemoteRef ref) {
        // Usual way to obtain a working stub: both call styles below go through the reference
        // given here.
        super(ref);
    }
    
    // implementation of allocateTransaction()
    public Transaction allocateTransaction()
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	// Every outcome of the call passes through the catch list at the end, which keeps
	// RemoteException and SQLException as they are and wraps anything else that is checked.
	try {
	    // Single-call path: one invoke marshals the arguments, sends the request and unmarshals
	    // the reply. The argument array is null because the method takes none, and the long is the
	    // hash that identifies this remote method together with the Method handle.
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_allocateTransaction_0, null, -8326450686608007278L);
		// The cast assumes the reply is a Transaction or null; any other type raises
		// ClassCastException, which leaves through the RuntimeException branch.
		return ((Transaction) $result);
	    } else {
		// Index-based path: position 0 is the allocateTransaction entry in operations. With no
		// arguments the output stream is never opened before invoke.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
		// Sends the request and waits for the reply; exceptions thrown by the remote method
		// surface from this call and are sorted by the catch list below.
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((Transaction) $result);
		} catch (java.io.IOException e) {
		    // A stream failure while reading the reply becomes UnmarshalException, a
		    // RemoteException subclass, so callers see a remote failure instead of a raw
		    // IOException.
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    // A reply whose class cannot be loaded locally is reported the same way as a stream
		    // failure.
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // done runs after invoke whether reading the reply succeeds or fails, releasing what
		    // the call holds.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    // Caught and rethrown first, so the final Exception branch does not wrap unchecked
	    // exceptions.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    // Reached only by a checked exception that is neither RemoteException nor SQLException.
	    // Wrapping it keeps the method within its declared throws clause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of buildTable(String)
    public DBTable buildTable(String tablename)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// The single argument goes into a one-element array. A null tablename is passed along as a
		// null reference.
		Object $result = ref.invoke(this, $method_buildTable_1, new java.lang.Object[] {tablename}, -5913742792239492822L);
		return ((DBTable) $result);
	    } else {
		// Position 1 is buildTable(String) in operations.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
		try {
		    // Argument writing has its own try, so a failure here becomes MarshalException. A
		    // caller can then tell a failure while writing arguments from one while reading the
		    // result.
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(tablename);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// Invoke runs only after all arguments are written to the call's stream.
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // Returns the deserialized DBTable; a null reply returns null, because casting null
		    // succeeds.
		    return ((DBTable) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of buildTables(String, String[])
    public Vector buildTables(String basetable, String[] excludetables)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Arguments keep parameter order, basetable then excludetables. The array travels as one
		// serialized object, including any null elements.
		Object $result = ref.invoke(this, $method_buildTables_2, new java.lang.Object[] {basetable, excludetables}, -3182731753334628097L);
		return ((Vector) $result);
	    } else {
		// Position 2 is buildTables(String, String[]).
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The two writes follow parameter order because the receiving side reads them back in
		    // that same order. Swapping them would mismatch the types.
		    out.writeObject(basetable);
		    out.writeObject(excludetables);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // The Vector is a raw type, so its elements are whatever objects the reply contains;
		    // callers cast them themselves.
		    return ((Vector) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of buildTables(Enumeration)
    public Vector buildTables(Enumeration tables)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Passes the Enumeration as the only argument, identified by its own hash so it is not
		// confused with the two-argument buildTables.
		Object $result = ref.invoke(this, $method_buildTables_3, new java.lang.Object[] {tables}, -440110845023792907L);
		return ((Vector) $result);
	    } else {
		// Position 3 is buildTables(Enumeration).
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 3, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Enumeration does not extend Serializable. If the passed object's class is not
		    // serializable, writeObject throws NotSerializableException, an IOException, which
		    // becomes MarshalException on the next line.
		    out.writeObject(tables);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((Vector) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteEntity(EntityDelete)
    public boolean deleteEntity(EntityDelete op)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// On this path a primitive result comes back boxed, so the boolean arrives as a Boolean
		// and is unboxed before returning.
		Object $result = ref.invoke(this, $method_deleteEntity_4, new java.lang.Object[] {op}, -7936230045856303406L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 4 is the one-argument deleteEntity.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(op);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // The primitive result is read with readBoolean instead of readObject. No class has to
		    // be loaded, so only IOException is caught below.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    // Released here as in the object-returning methods, whichever way reading the boolean
		    // ends.
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteEntity(EntityDelete, Transaction)
    public boolean deleteEntity(EntityDelete op, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Carries both the delete and the transaction, and uses a different hash from the
		// one-argument overload above.
		Object $result = ref.invoke(this, $method_deleteEntity_5, new java.lang.Object[] {op, trans}, -1191350995000312260L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 5, the two-argument deleteEntity.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 5, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // op is written before trans, matching the parameter order of entry 5.
		    out.writeObject(op);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the boolean result written for this call.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeDelete(DBDeleteDescription, Transaction)
    public int executeDelete(DBDeleteDescription desc, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_executeDelete_6, new java.lang.Object[] {desc, trans}, -5314103224839605572L);
		// The int result arrives as an Integer on this path and is unboxed.
		return ((Integer) $result).intValue();
	    } else {
		// Position 6 is executeDelete.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(desc);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // readInt takes the int result straight from the stream, without object
		    // deserialization.
		    int $result = in.readInt();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeInsert(DBInsertDescription, Transaction)
    public int executeInsert(DBInsertDescription desc, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Same shape as executeDelete: a description plus a Transaction in, an int out.
		Object $result = ref.invoke(this, $method_executeInsert_7, new java.lang.Object[] {desc, trans}, -4151908530952650852L);
		return ((Integer) $result).intValue();
	    } else {
		// Position 7 is executeInsert.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Description first, transaction second, as in entry 7.
		    out.writeObject(desc);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the int result of the insert from the reply stream.
		    int $result = in.readInt();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeQuery(DBQueryDescription)
    public JDBCAdapter executeQuery(DBQueryDescription desc)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Returns a JDBCAdapter built from the reply; this one-argument form sends no Transaction.
		Object $result = ref.invoke(this, $method_executeQuery_8, new java.lang.Object[] {desc}, -4979210638212418315L);
		return ((JDBCAdapter) $result);
	    } else {
		// Position 8, executeQuery with a DBQueryDescription only.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 8, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The description must be serializable to be written here; otherwise the write fails
		    // and becomes MarshalException below.
		    out.writeObject(desc);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // Cast to JDBCAdapter; a reply of another type raises ClassCastException through the
		    // RuntimeException branch.
		    return ((JDBCAdapter) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeQuery(DBQueryDescription, Transaction)
    public JDBCAdapter executeQuery(DBQueryDescription desc, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Same query as the previous method, but with a Transaction, and therefore with its own
		// hash.
		Object $result = ref.invoke(this, $method_executeQuery_9, new java.lang.Object[] {desc, trans}, 4944137284530108124L);
		return ((JDBCAdapter) $result);
	    } else {
		// Position 9, executeQuery with a description and a Transaction.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 9, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // desc then trans, matching entry 9.
		    out.writeObject(desc);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((JDBCAdapter) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeQuery(String)
    public JDBCAdapter executeQuery(String sql)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// The SQL text is sent as a serialized String, without changes on this side.
		Object $result = ref.invoke(this, $method_executeQuery_10, new java.lang.Object[] {sql}, -8098781470615646590L);
		return ((JDBCAdapter) $result);
	    } else {
		// Position 10, executeQuery with a String only.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 10, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // A null sql is written as a null reference; what the server does with it is decided
		    // on the other side.
		    out.writeObject(sql);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((JDBCAdapter) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeQuery(String, Transaction)
    public JDBCAdapter executeQuery(String sql, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// String query plus Transaction, the last of the four executeQuery overloads.
		Object $result = ref.invoke(this, $method_executeQuery_11, new java.lang.Object[] {sql, trans}, -9123134731736930324L);
		return ((JDBCAdapter) $result);
	    } else {
		// Position 11.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 11, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // sql then trans, matching entry 11.
		    out.writeObject(sql);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((JDBCAdapter) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeUpdate(DBUpdateDescription, Transaction)
    public int executeUpdate(DBUpdateDescription desc, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// The Integer reply is unboxed to the declared int.
		Object $result = ref.invoke(this, $method_executeUpdate_12, new java.lang.Object[] {desc, trans}, 7111922012407401946L);
		return ((Integer) $result).intValue();
	    } else {
		// Position 12, executeUpdate with a DBUpdateDescription.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 12, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // desc then trans, as listed in entry 12.
		    out.writeObject(desc);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    int $result = in.readInt();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of executeUpdate(String, Transaction)
    public int executeUpdate(String sql, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// String form of executeUpdate; it has no overload without a Transaction in this
		// interface.
		Object $result = ref.invoke(this, $method_executeUpdate_13, new java.lang.Object[] {sql, trans}, -5922269788045563268L);
		return ((Integer) $result).intValue();
	    } else {
		// Position 13.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 13, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject(sql);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the int result of the update.
		    int $result = in.readInt();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getServerID()
    public String getServerID()
	throws java.rmi.RemoteException
    {
	// Declares only RemoteException, so there is no SQLException branch below. A checked
	// SQLException arriving here would be wrapped in UnexpectedException.
	try {
	    if (useNewInvoke) {
		// No arguments, so null is passed as the argument array, as in allocateTransaction.
		Object $result = ref.invoke(this, $method_getServerID_14, null, -1094829204387330636L);
		return ((String) $result);
	    } else {
		// Position 14 is getServerID.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 14, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // A String reply is returned as is; null passes the cast.
		    return ((String) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Covers any checked exception other than RemoteException, SQLException included, because
	    // this method does not declare it.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getVersionString()
    public String getVersionString()
	throws java.rmi.RemoteException
    {
	// Like getServerID, this method declares only RemoteException and has the shorter catch list.
	try {
	    if (useNewInvoke) {
		// Uses the handle looked up on ApplicationServer rather than on one of the reader or
		// writer types.
		Object $result = ref.invoke(this, $method_getVersionString_15, null, -8558754824412087114L);
		return ((String) $result);
	    } else {
		// Position 15 is getVersionString.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 15, interfaceHash);
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    return ((String) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Wraps any checked exception other than RemoteException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of insertEntity(EntityInsert)
    public boolean insertEntity(EntityInsert entity)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// The parameter is named entity but has type EntityInsert. The boolean result comes back
		// boxed.
		Object $result = ref.invoke(this, $method_insertEntity_16, new java.lang.Object[] {entity}, 6788425395057570633L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 16, the one-argument insertEntity.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 16, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The EntityInsert is serialized as the single argument of entry 16.
		    out.writeObject(entity);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Primitive boolean result, so only IOException is possible while reading it.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of insertEntity(EntityInsert, Transaction)
    public boolean insertEntity(EntityInsert entity, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Insert with an explicit Transaction, using its own hash.
		Object $result = ref.invoke(this, $method_insertEntity_17, new java.lang.Object[] {entity, trans}, -2827870502146997901L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 17.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 17, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // entity then trans, matching entry 17.
		    out.writeObject(entity);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the boolean result of the insert.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readEntity(EntityQuery)
    public Entity readEntity(EntityQuery query)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Sends an EntityQuery and returns the Entity built from the reply.
		Object $result = ref.invoke(this, $method_readEntity_18, new java.lang.Object[] {query}, -7640445653928012683L);
		return ((Entity) $result);
	    } else {
		// Position 18 is readEntity.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 18, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The query object is serialized whole; a non-serializable query fails here with
		    // MarshalException.
		    out.writeObject(query);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    Object $result = in.readObject();
		    // Both stream errors and unknown reply classes are handled below, because this result
		    // is read as an object.
		    return ((Entity) $result);
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} catch (ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of registerQueryStatisticsProvider(QueryStatisticsProvider)
    public void registerQueryStatisticsProvider(QueryStatisticsProvider provider)
	throws java.rmi.RemoteException
    {
	// Void method: declares only RemoteException, has no result to read, and has no SQLException
	// branch.
	try {
	    if (useNewInvoke) {
		// The returned Object is ignored because the method returns nothing.
		ref.invoke(this, $method_registerQueryStatisticsProvider_19, new java.lang.Object[] {provider}, -8878756677246762741L);
	    } else {
		// Position 19 is registerQueryStatisticsProvider.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 19, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The provider is the only argument; it is written like any other object argument.
		    out.writeObject(provider);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// With no result to read, done follows invoke directly instead of sitting in a finally
		// block around a read.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Wraps any checked exception other than RemoteException, including SQLException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of releaseTransaction(Transaction)
    public void releaseTransaction(Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	// Void like the previous method, but it declares SQLException, so that branch is present.
	try {
	    if (useNewInvoke) {
		// The returned Object is ignored. The Transaction travels as the only argument.
		ref.invoke(this, $method_releaseTransaction_20, new java.lang.Object[] {trans}, -3535942546970754404L);
	    } else {
		// Position 20 is releaseTransaction.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 20, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // Writes the Transaction obtained earlier from allocateTransaction, serialized as an
		    // argument like any other.
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// Invoke then done, with nothing read between them.
		ref.invoke(call);
		ref.done(call);
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    // A server-side SQLException from releasing the transaction reaches the caller unchanged.
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateEntity(EntityUpdate)
    public boolean updateEntity(EntityUpdate entity)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Update without a Transaction; the boolean result comes back boxed.
		Object $result = ref.invoke(this, $method_updateEntity_21, new java.lang.Object[] {entity}, -4726496118555361520L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 21, the one-argument updateEntity.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 21, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // The EntityUpdate is the single serialized argument.
		    out.writeObject(entity);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the primitive boolean result.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updateEntity(EntityUpdate, Transaction)
    public boolean updateEntity(EntityUpdate entity, Transaction trans)
	throws java.rmi.RemoteException, java.sql.SQLException
    {
	try {
	    if (useNewInvoke) {
		// Update with an explicit Transaction, identified by its own hash.
		Object $result = ref.invoke(this, $method_updateEntity_22, new java.lang.Object[] {entity, trans}, -440016293888149501L);
		return ((Boolean) $result).booleanValue();
	    } else {
		// Position 22, the last entry of operations.
		java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 22, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    // entity then trans, matching entry 22.
		    out.writeObject(entity);
		    out.writeObject(trans);
		} catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // Reads the boolean result; done in the finally below releases the call whether this
		    // read succeeds or fails.
		    boolean $result = in.readBoolean();
		    return $result;
		} catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		} finally {
		    ref.done(call);
		}
	    }
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.sql.SQLException e) {
	    throw e;
	} catch (Exception e) {
	    // Wraps any checked exception other than RemoteException and SQLException, as in the other
	    // methods.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Loads the class with the given name; a missing class becomes a
     * NoClassDefFoundError.
     */
    static Class<?> class$(String name) {
	// Class.forName with one argument uses the defining loader of this class, so every type named
	// in the static initializer must be visible to that loader.
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    // Only the message is carried over into the Error. Being an Error, it is not caught by the
	    // NoSuchMethodException handler in the static initializer.
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
}
