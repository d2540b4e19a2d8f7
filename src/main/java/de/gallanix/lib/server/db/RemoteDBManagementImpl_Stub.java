/*
 * Client-side proxy for IDbManagement that forwards each interface method over Java RMI to a
 * remote object through the inherited RemoteRef and hands back its result or exception. A static
 * initializer runs once when the class loads and checks whether RemoteRef offers the four-argument
 * invoke that takes a reflected Method. If it does, the initializer caches one Method per
 * interface operation and sets useNewInvoke. Every method then branches on that flag. The newer
 * path passes the Method, an argument array and a per-method hash to ref.invoke; the older path
 * opens a RemoteCall with an operation number, writes each argument, invokes, reads the reply and
 * calls ref.done.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.server.db.description.DBTable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Instances stand in wherever an IDbManagement is expected, so callers of the interface work with
 * it as with any other implementation. All transport goes through the ref field inherited from
 * RemoteStub.
 */
public final class RemoteDBManagementImpl_Stub
    extends RemoteStub
    implements IDbManagement, Remote
{
// constructors
    public RemoteDBManagementImpl_Stub() {
        // Without a RemoteRef the inherited ref stays null until one is assigned, and every remote
        // method below dereferences ref.
        super();
    }
    public RemoteDBManagementImpl_Stub(RemoteRef ref) {
        // The given RemoteRef becomes the inherited ref through which every remote method below
        // sends its calls.
        super(ref);
    }

// methods from remote interfaces
// implementation of allocateTransaction(ConnectionSpec)
    public DBTransaction allocateTransaction(ConnectionSpec $param_ConnectionSpec_1)
        throws RemoteException, SQLException
    {
        // The try spans both transport paths so that any exception, wherever it is raised, passes
        // through the catch chain at the end. That chain rethrows what the signature allows and
        // wraps anything else.
        try {
            // useNewInvoke is fixed once by the static initializer, so within one loading of this
            // class every call takes the same branch.
            if (useNewInvoke) {
                // The newer path packs the single argument into an Object array and passes the
                // cached Method plus a hash that identifies the operation. The RemoteRef then
                // marshals the arguments, waits for the reply and returns the result as a plain
                // Object.
                Object $result = ref.invoke(this, allocateTransactionMethod, new Object[] {$param_ConnectionSpec_1}, -6441450318019308585L);
                // The cast expects a DBTransaction or null from the remote side. Any other type
                // raises ClassCastException, which the RuntimeException catch rethrows unchanged.
                return ((DBTransaction) $result);
            } else {
                // Operation number 0 selects the first entry of operations, the
                // allocateTransaction signature, and must stay equal to that array position.
                // interfaceHash is sent along with it.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 0, interfaceHash);

                try {
                    // Arguments are written one by one in parameter order, matching the parameter
                    // list recorded in operations[0].
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                } catch (IOException e) {
                    // Wrapping the IOException as MarshalException keeps the failure a
                    // RemoteException, so it leaves through the RemoteException catch below
                    // instead of becoming UnexpectedException.
                    throw new MarshalException("error marshalling arguments", e);
                }

                // This sends the marshalled call and waits for the reply. An exception thrown by
                // the remote method is raised here, before any return value is read.
                ref.invoke(call);

                DBTransaction $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // readObject returns Object, so the cast relies on the reply carrying a
                    // DBTransaction; a null reply is returned as null.
                    $result = (DBTransaction) in.readObject();
                } catch (IOException e) {
                    // I/O failures while reading the reply become UnmarshalException, another
                    // RemoteException subtype, so the RemoteException catch passes them on.
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    // A ClassNotFoundException means the reply names a class this side cannot
                    // load; it is wrapped the same way as an I/O failure.
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done runs in finally, so the call is released whether the read succeeds or
                    // throws.
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            // Unchecked exceptions, including ClassCastException from the casts above, pass
            // through unwrapped. This catch must come before catch (Exception), or they would be
            // wrapped as well.
            throw e;
        } catch (RemoteException e) {
            // Covers transport failures and the MarshalException and UnmarshalException created
            // above, all rethrown with their own type.
            throw e;
        } catch (SQLException e) {
            // SQLException is declared by the interface method, so a database error raised
            // remotely reaches the caller with its own type.
            throw e;
        } catch (Exception e) {
            // Any other checked exception, for example one from ref.invoke that is neither
            // RemoteException nor SQLException, is not allowed by the signature. Wrapping it in
            // UnexpectedException, itself a RemoteException, lets it be thrown while keeping the
            // original as the cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of buildTable(ConnectionSpec, String, String, String)
    public DBTable buildTable(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4)
        throws RemoteException, SQLException
    {
        // Forwards a ConnectionSpec and three Strings and expects a DBTable back. Error handling
        // follows the same catch chain as allocateTransaction.
        try {
            if (useNewInvoke) {
                // The argument array keeps parameter order: index 0 is the ConnectionSpec and
                // indices 1 to 3 are the Strings. This matches the parameter types the static
                // initializer gave getMethod for buildTableMethod.
                Object $result = ref.invoke(this, buildTableMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4}, -2298343649342533597L);
                return ((DBTable) $result);
            } else {
                // Operation 1 is the buildTable entry of operations.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 1, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    // The four writes follow parameter order, the same order as the operations[1]
                    // signature.
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                DBTable $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // A reply of the wrong class shows up as ClassCastException here, not as
                    // UnmarshalException.
                    $result = (DBTable) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // Released in finally, as in every method here that reads a return value.
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of buildTables(ConnectionSpec, String, String, String, String[])
    public Vector buildTables(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4, String[] $param_ArrayOf_String_5)
        throws RemoteException, SQLException
    {
        // Like buildTable with an extra String array, but returns a raw Vector. The element type
        // is not checked here, so callers cast each element themselves.
        try {
            if (useNewInvoke) {
                // The String array travels as one element of the argument array, at index 4, not
                // spread into separate entries.
                Object $result = ref.invoke(this, buildTablesMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4, $param_ArrayOf_String_5}, 3397048398456684310L);
                return ((Vector) $result);
            } else {
                // Operation 2, the buildTables signature in operations.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 2, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                    // The whole array is written as a single object after the three Strings.
                    out.writeObject($param_ArrayOf_String_5);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                Vector $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // Only the Vector itself is cast; its contents are returned as they arrive.
                    $result = (Vector) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of cancelQuery(StatementHandle)
    public void cancelQuery(StatementHandle $param_StatementHandle_1)
        throws RemoteException, SQLException
    {
        // A void call that sends one StatementHandle. With no return value, neither path reads a
        // reply object.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, cancelQueryMethod, new Object[] {$param_StatementHandle_1}, 5738949486180578197L);
                // The Object returned by ref.invoke is discarded because the interface method is
                // void.
                return;
            } else {
                // Operation 3, the cancelQuery signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 3, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_StatementHandle_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                // With no reply body to read, done follows invoke straight away to release the
                // call.
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of createExecutionPlan(SingleQuerySpec, ConnectionSpec)
    public String createExecutionPlan(SingleQuerySpec $param_SingleQuerySpec_1, ConnectionSpec $param_ConnectionSpec_2)
        throws Exception
    {
        // This method declares throws Exception, so it has no outer try and catch chain. Every
        // exception from either path, checked or not, reaches the caller with its own type.
        if (useNewInvoke) {
            // Two arguments go out, the query spec first and the connection spec second; the
            // result is a String or null.
            Object $result = ref.invoke(this, createExecutionPlanMethod, new Object[] {$param_SingleQuerySpec_1, $param_ConnectionSpec_2}, 7481465337796470291L);
            return ((String) $result);
        } else {
            // Operation 4, the createExecutionPlan signature.
            RemoteCall call = ref.newCall((RemoteObject) this, operations, 4, interfaceHash);

            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject($param_SingleQuerySpec_1);
                out.writeObject($param_ConnectionSpec_2);
            } catch (IOException e) {
                // Marshalling failures still surface as MarshalException, even though the
                // signature would also allow the raw IOException.
                throw new MarshalException("error marshalling arguments", e);
            }

            ref.invoke(call);

            String $result;
            try {
                ObjectInput in = call.getInputStream();
                $result = (String) in.readObject();
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                // done is in finally, so the call is released even if reading the String fails.
                ref.done(call);
            }
            return $result;
        }
    }

// implementation of createPlanTable(ConnectionSpec)
    public void createPlanTable(ConnectionSpec $param_ConnectionSpec_1)
        throws Exception
    {
        // Declared throws Exception like createExecutionPlan, so it also has no catch chain. It
        // sends one ConnectionSpec and returns nothing.
        if (useNewInvoke) {
            Object $result = ref.invoke(this, createPlanTableMethod, new Object[] {$param_ConnectionSpec_1}, 5968033067906416588L);
            return;
        } else {
            // Operation 5, the createPlanTable signature.
            RemoteCall call = ref.newCall((RemoteObject) this, operations, 5, interfaceHash);

            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject($param_ConnectionSpec_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }

            // No reply value is read, so done follows invoke directly.
            ref.invoke(call);
            ref.done(call);
        }
    }

// implementation of createQuery(SingleQuerySpec, ConnectionSpec)
    public StatementHandle createQuery(SingleQuerySpec $param_SingleQuerySpec_1, ConnectionSpec $param_ConnectionSpec_2)
        throws RemoteException, SQLException
    {
        // Sends a query spec and a connection spec and returns a StatementHandle. cancelQuery and
        // getQueryHandle each take a StatementHandle, so the result can be passed back into those
        // calls.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, createQueryMethod, new Object[] {$param_SingleQuerySpec_1, $param_ConnectionSpec_2}, 9220998714770631494L);
                return ((StatementHandle) $result);
            } else {
                // Operation 6, the createQuery signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 6, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_SingleQuerySpec_1);
                    out.writeObject($param_ConnectionSpec_2);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                StatementHandle $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The reply is cast to StatementHandle; null is returned as is.
                    $result = (StatementHandle) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of executeQuery(SingleQuerySpec, ConnectionSpec)
    public QueryHandle executeQuery(SingleQuerySpec $param_SingleQuerySpec_1, ConnectionSpec $param_ConnectionSpec_2)
        throws RemoteException, SQLException
    {
        // One of two executeQuery overloads. This one takes a SingleQuerySpec and returns a
        // QueryHandle, the same result type that getQueryHandle gives for a StatementHandle.
        try {
            if (useNewInvoke) {
                // querySpecExecuteQueryMethod was looked up with SingleQuerySpec and
                // ConnectionSpec parameter types. That lookup is what separates it from the
                // Callable overload, which shares the name.
                Object $result = ref.invoke(this, querySpecExecuteQueryMethod, new Object[] {$param_SingleQuerySpec_1, $param_ConnectionSpec_2}, 8216495806938837632L);
                return ((QueryHandle) $result);
            } else {
                // Operation 7 is the first executeQuery entry in operations. The Callable overload
                // uses 8, so the two share a name but not a number.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 7, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_SingleQuerySpec_1);
                    out.writeObject($param_ConnectionSpec_2);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                QueryHandle $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The reply is read as an object and cast to QueryHandle.
                    $result = (QueryHandle) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of executeQuery(Callable, ConnectionSpec)
    public TableModel executeQuery(Callable $param_Callable_1, ConnectionSpec $param_ConnectionSpec_2)
        throws RemoteException, SQLException
    {
        // The Callable overload returns a Swing TableModel, so the model object itself comes back
        // in the reply rather than a handle to it.
        try {
            if (useNewInvoke) {
                // callableExecuteQueryMethod was looked up with the Callable parameter type, and
                // its hash differs from the SingleQuerySpec overload.
                Object $result = ref.invoke(this, callableExecuteQueryMethod, new Object[] {$param_Callable_1, $param_ConnectionSpec_2}, 4406742828577095578L);
                return ((TableModel) $result);
            } else {
                // Operation 8, the Callable executeQuery signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 8, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    // The Callable is written first and the ConnectionSpec second, in parameter
                    // order.
                    out.writeObject($param_Callable_1);
                    out.writeObject($param_ConnectionSpec_2);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                TableModel $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // readObject yields the TableModel; a null reply is returned as null.
                    $result = (TableModel) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of executeUpdate(UpdateSpec, ConnectionSpec)
    public int executeUpdate(UpdateSpec $param_UpdateSpec_1, ConnectionSpec $param_ConnectionSpec_2)
        throws RemoteException, SQLException
    {
        // Returns a primitive int, so the two paths unpack the reply differently.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, executeUpdateMethod, new Object[] {$param_UpdateSpec_1, $param_ConnectionSpec_2}, 949464848084351704L);
                // On the newer path the int arrives boxed as an Object; casting to Integer and
                // calling intValue unboxes it. For example, a reply of Integer 3 returns 3.
                return ((Integer) $result).intValue();
            } else {
                // Operation 9, the executeUpdate signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 9, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_UpdateSpec_1);
                    out.writeObject($param_ConnectionSpec_2);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                int $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The older path reads the int as a primitive with readInt instead of
                    // readObject, so there is no ClassNotFoundException to catch here.
                    $result = in.readInt();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // done is in finally, as for the object-returning methods.
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getColumns(ConnectionSpec, String, String, String, String)
    public JDBCAdapter getColumns(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4, String $param_String_5)
        throws RemoteException, SQLException
    {
        // Sends a ConnectionSpec and four Strings and returns a JDBCAdapter. getExportedKeys,
        // getImportedKeys, getPrimaryKeys and getTables also return JDBCAdapter; they differ in
        // name, argument count and operation number.
        try {
            if (useNewInvoke) {
                // Five arguments fill indices 0 to 4 in parameter order.
                Object $result = ref.invoke(this, getColumnsMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4, $param_String_5}, 8759608736921383632L);
                return ((JDBCAdapter) $result);
            } else {
                // Operation 10, the getColumns signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 10, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                    out.writeObject($param_String_5);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                JDBCAdapter $result;
                try {
                    ObjectInput in = call.getInputStream();
                    // The reply is cast to JDBCAdapter; null is returned as null.
                    $result = (JDBCAdapter) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getExportedKeys(ConnectionSpec, String, String, String)
    public JDBCAdapter getExportedKeys(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4)
        throws RemoteException, SQLException
    {
        // A ConnectionSpec and three Strings go out and a JDBCAdapter comes back. The argument
        // types equal those of getImportedKeys and getPrimaryKeys, so only the Method object, hash
        // and operation number tell these three calls apart.
        try {
            if (useNewInvoke) {
                // getExportedKeysMethod and this hash select the operation. Swapping them with
                // those of getImportedKeys would still compile, because the arguments have the
                // same types.
                Object $result = ref.invoke(this, getExportedKeysMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4}, 50580848725235274L);
                return ((JDBCAdapter) $result);
            } else {
                // Operation 11, the getExportedKeys signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 11, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                JDBCAdapter $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (JDBCAdapter) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getImportedKeys(ConnectionSpec, String, String, String)
    public JDBCAdapter getImportedKeys(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4)
        throws RemoteException, SQLException
    {
        // Same arguments and result type as getExportedKeys, routed through getImportedKeysMethod
        // and operation 12.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getImportedKeysMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4}, -4990530117648061571L);
                return ((JDBCAdapter) $result);
            } else {
                // Operation 12, the getImportedKeys signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 12, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                JDBCAdapter $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (JDBCAdapter) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getPrimaryKeys(ConnectionSpec, String, String, String)
    public JDBCAdapter getPrimaryKeys(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4)
        throws RemoteException, SQLException
    {
        // Same argument list again; getPrimaryKeysMethod and operation 13 identify it.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getPrimaryKeysMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4}, -1906622655763315940L);
                return ((JDBCAdapter) $result);
            } else {
                // Operation 13, the getPrimaryKeys signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 13, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                JDBCAdapter $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (JDBCAdapter) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getQueryHandle(StatementHandle)
    public QueryHandle getQueryHandle(StatementHandle $param_StatementHandle_1)
        throws RemoteException, SQLException
    {
        // Takes a StatementHandle, such as one returned by createQuery, and returns a QueryHandle.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, getQueryHandleMethod, new Object[] {$param_StatementHandle_1}, 4812461646665181580L);
                return ((QueryHandle) $result);
            } else {
                // Operation 14, the getQueryHandle signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 14, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_StatementHandle_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                QueryHandle $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (QueryHandle) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of getTables(ConnectionSpec, String, String, String, String[])
    public JDBCAdapter getTables(ConnectionSpec $param_ConnectionSpec_1, String $param_String_2, String $param_String_3, String $param_String_4, String[] $param_ArrayOf_String_5)
        throws RemoteException, SQLException
    {
        // Same argument list as buildTables, a ConnectionSpec, three Strings and a String array,
        // but returns a JDBCAdapter instead of a Vector.
        try {
            if (useNewInvoke) {
                // The String array again sits whole at index 4 of the argument array.
                Object $result = ref.invoke(this, getTablesMethod, new Object[] {$param_ConnectionSpec_1, $param_String_2, $param_String_3, $param_String_4, $param_ArrayOf_String_5}, -5700588113916284306L);
                return ((JDBCAdapter) $result);
            } else {
                // Operation 15, the getTables signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 15, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ConnectionSpec_1);
                    out.writeObject($param_String_2);
                    out.writeObject($param_String_3);
                    out.writeObject($param_String_4);
                    out.writeObject($param_ArrayOf_String_5);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);

                JDBCAdapter $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (JDBCAdapter) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of releaseTransaction(DBTransaction)
    public void releaseTransaction(DBTransaction $param_DBTransaction_1)
        throws RemoteException, SQLException
    {
        // Sends a DBTransaction, the type allocateTransaction returns, and returns nothing.
        try {
            if (useNewInvoke) {
                Object $result = ref.invoke(this, releaseTransactionMethod, new Object[] {$param_DBTransaction_1}, -6453616313145354905L);
                return;
            } else {
                // Operation 16, the releaseTransaction signature.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 16, interfaceHash);

                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_DBTransaction_1);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }

                ref.invoke(call);
                // No reply value is read, so done follows invoke directly.
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// implementation of shutdown()
    public void shutdown()
        throws RemoteException
    {
        // No parameters and no SQLException in the signature, so the catch chain has only three
        // cases. Any checked exception other than RemoteException is wrapped as
        // UnexpectedException.
        try {
            if (useNewInvoke) {
                // With no parameters, the argument array is passed as null rather than as an empty
                // array.
                Object $result = ref.invoke(this, shutdownMethod, null, -7207851917985848402L);
                return;
            } else {
                // Operation 17, the last entry. Nothing is written to the output stream, so invoke
                // follows newCall directly.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 17, interfaceHash);

                ref.invoke(call);
                ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

// stub class/array
    private static final long serialVersionUID =  2;

    /**
     * Position i holds the signature for operation number i as passed to newCall, from 0 for
     * allocateTransaction to 17 for shutdown. Inserting or reordering entries without renumbering
     * the newCall calls would send calls under the wrong signature.
     */
    private static final Operation[] operations =  {
        new Operation("de.gallanix.lib.server.db.DBTransaction allocateTransaction(de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("de.gallanix.lib.server.db.description.DBTable buildTable(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("java.util.Vector buildTables(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String[])"),
        new Operation("void cancelQuery(de.gallanix.lib.server.db.StatementHandle)"),
        new Operation("java.lang.String createExecutionPlan(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("void createPlanTable(de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("de.gallanix.lib.server.db.StatementHandle createQuery(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("de.gallanix.lib.server.db.QueryHandle executeQuery(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("javax.swing.table.TableModel executeQuery(de.gallanix.lib.server.db.callable.Callable, de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("int executeUpdate(de.gallanix.lib.server.db.UpdateSpec, de.gallanix.lib.server.db.ConnectionSpec)"),
        new Operation("de.gallanix.lib.server.db.JDBCAdapter getColumns(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("de.gallanix.lib.server.db.JDBCAdapter getExportedKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("de.gallanix.lib.server.db.JDBCAdapter getImportedKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("de.gallanix.lib.server.db.JDBCAdapter getPrimaryKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"),
        new Operation("de.gallanix.lib.server.db.QueryHandle getQueryHandle(de.gallanix.lib.server.db.StatementHandle)"),
        new Operation("de.gallanix.lib.server.db.JDBCAdapter getTables(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String[])"),
        new Operation("void releaseTransaction(de.gallanix.lib.server.db.DBTransaction)"),
        new Operation("void shutdown()")
    };

    /**
     * Passed to every older-path newCall together with the operation number. The newer path does
     * not use it and relies on the per-method hashes instead.
     */
    private static final long interfaceHash =  -7321565739674224260L;
    /**
     * Set only by the static initializer: true once the RemoteRef probe and every IDbManagement
     * lookup succeed, false if any of them throws NoSuchMethodException.
     */
    private static boolean useNewInvoke;
    /**
     * One reflected IDbManagement method per operation, filled in by the static initializer and
     * passed to ref.invoke. These fields are only read when useNewInvoke is true.
     */
    private static java.lang.reflect.Method allocateTransactionMethod;
    private static java.lang.reflect.Method buildTableMethod;
    private static java.lang.reflect.Method buildTablesMethod;
    private static java.lang.reflect.Method cancelQueryMethod;
    private static java.lang.reflect.Method createExecutionPlanMethod;
    private static java.lang.reflect.Method createPlanTableMethod;
    private static java.lang.reflect.Method createQueryMethod;
    /**
     * The two executeQuery overloads need separate fields, told apart by their parameter types at
     * lookup.
     */
    private static java.lang.reflect.Method querySpecExecuteQueryMethod;
    private static java.lang.reflect.Method callableExecuteQueryMethod;
    private static java.lang.reflect.Method executeUpdateMethod;
    private static java.lang.reflect.Method getColumnsMethod;
    private static java.lang.reflect.Method getExportedKeysMethod;
    private static java.lang.reflect.Method getImportedKeysMethod;
    private static java.lang.reflect.Method getPrimaryKeysMethod;
    private static java.lang.reflect.Method getQueryHandleMethod;
    private static java.lang.reflect.Method getTablesMethod;
    private static java.lang.reflect.Method releaseTransactionMethod;
    private static java.lang.reflect.Method shutdownMethod;

    /**
     * Class objects cached for the reflective lookups. Each is loaded through loadClass the first
     * time an initializer expression needs it and reused by later expressions.
     */
    static java.lang.Class remoteRefClass;
    static java.lang.Class remoteClass;
    static java.lang.Class methodClass;
    static java.lang.Class objectArrayClass;
    static java.lang.Class dbManagementClass;
    static java.lang.Class connectionSpecClass;
    static java.lang.Class stringClass;
    static java.lang.Class stringArrayClass;
    static java.lang.Class statementHandleClass;
    static java.lang.Class singleQuerySpecClass;
    static java.lang.Class callableClass;
    static java.lang.Class updateSpecClass;
    static java.lang.Class dbTransactionClass;

    static {
        // The first getMethod is a probe that checks RemoteRef for invoke(Remote, Method,
        // Object[], long). The rest of the block runs only if that signature exists.
        try {
            ((remoteRefClass != null) ? remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"))).getMethod("invoke", new java.lang.Class[] {((remoteClass != null) ? remoteClass : (remoteClass = loadClass("java.rmi.Remote"))), ((methodClass != null) ? methodClass : (methodClass = loadClass("java.lang.reflect.Method"))), ((objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;"))), Long.TYPE});
            // Set before the IDbManagement lookups. If a later lookup fails, the catch resets it
            // to false, so a partly filled set of Method fields never enables the newer path.
            useNewInvoke = true;
            // Each lookup names the method and its exact parameter classes. The ternaries load a
            // Class only on first use, so later lines reuse dbManagementClass, connectionSpecClass
            // and stringClass.
            allocateTransactionMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("allocateTransaction", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            buildTableMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("buildTable", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))});
            // The String array type is named by its JVM binary name and loaded through
            // Class.forName like the other classes.
            buildTablesMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("buildTables", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))});
            cancelQueryMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("cancelQuery", new java.lang.Class[] {((statementHandleClass != null) ? statementHandleClass : (statementHandleClass = loadClass("de.gallanix.lib.server.db.StatementHandle")))});
            createExecutionPlanMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("createExecutionPlan", new java.lang.Class[] {((singleQuerySpecClass != null) ? singleQuerySpecClass : (singleQuerySpecClass = loadClass("de.gallanix.lib.server.db.SingleQuerySpec"))), ((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            createPlanTableMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("createPlanTable", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            createQueryMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("createQuery", new java.lang.Class[] {((singleQuerySpecClass != null) ? singleQuerySpecClass : (singleQuerySpecClass = loadClass("de.gallanix.lib.server.db.SingleQuerySpec"))), ((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            // Looked up with SingleQuerySpec as the first parameter type, which picks that
            // executeQuery overload.
            querySpecExecuteQueryMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("executeQuery", new java.lang.Class[] {((singleQuerySpecClass != null) ? singleQuerySpecClass : (singleQuerySpecClass = loadClass("de.gallanix.lib.server.db.SingleQuerySpec"))), ((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            // Looked up with Callable as the first parameter type, which picks the other
            // executeQuery overload.
            callableExecuteQueryMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("executeQuery", new java.lang.Class[] {((callableClass != null) ? callableClass : (callableClass = loadClass("de.gallanix.lib.server.db.callable.Callable"))), ((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            executeUpdateMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("executeUpdate", new java.lang.Class[] {((updateSpecClass != null) ? updateSpecClass : (updateSpecClass = loadClass("de.gallanix.lib.server.db.UpdateSpec"))), ((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec")))});
            getColumnsMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getColumns", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))});
            getExportedKeysMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getExportedKeys", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))});
            getImportedKeysMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getImportedKeys", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))});
            getPrimaryKeysMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getPrimaryKeys", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))});
            getQueryHandleMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getQueryHandle", new java.lang.Class[] {((statementHandleClass != null) ? statementHandleClass : (statementHandleClass = loadClass("de.gallanix.lib.server.db.StatementHandle")))});
            getTablesMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("getTables", new java.lang.Class[] {((connectionSpecClass != null) ? connectionSpecClass : (connectionSpecClass = loadClass("de.gallanix.lib.server.db.ConnectionSpec"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String"))), ((stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")))});
            releaseTransactionMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("releaseTransaction", new java.lang.Class[] {((dbTransactionClass != null) ? dbTransactionClass : (dbTransactionClass = loadClass("de.gallanix.lib.server.db.DBTransaction")))});
            // shutdown has no parameters, so an empty Class array is given.
            shutdownMethod = ((dbManagementClass != null) ? dbManagementClass : (dbManagementClass = loadClass("de.gallanix.lib.server.db.IDbManagement"))).getMethod("shutdown", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            // A NoSuchMethodException from the probe or from any interface lookup selects the
            // older RemoteCall path for every method.
            useNewInvoke = false;
        }
    }

    /**
     * Class.forName resolves the name through the class loader of this class. A missing class
     * becomes NoClassDefFoundError, an Error that escapes the static initializer and makes class
     * initialization fail instead of falling back to the older path.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return (java.lang.Class.forName(className));
        } catch (ClassNotFoundException e) {
            // Only the message is carried over into the Error, not the ClassNotFoundException
            // itself.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
