/*
 * Receives incoming RMI calls for the database management service and runs each one on a
 * RemoteDBManagementImpl. dispatch first turns the request into an operation number, either by
 * looking up the per-method hash when the client sends a negative number, or by checking the
 * interface hash when the client sends an index. Each case then reads that method's arguments from
 * the call's input stream in parameter order, releases the stream, calls the matching method on
 * the target, and writes any return value to the result stream. Read failures become
 * UnmarshalException, write failures become MarshalException, and exceptions from the target
 * method propagate out of dispatch.
 */
package de.gallanix.lib.server.db;

import de.gallanix.lib.server.db.callable.Callable;
import de.gallanix.lib.server.db.description.DBTable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Vector;

import javax.swing.table.TableModel;

public final class RemoteDBManagementImpl_Skel implements Skeleton {
	/**
	 * The position of each entry is its operation number: index 0 is allocateTransaction and index
	 * 17 is shutdown. Each case in dispatch and each hash mapping must keep the same position, so
	 * inserting or reordering an entry means renumbering both.
	 */
	private static final Operation[] operations = new Operation[]{new Operation("de.gallanix.lib.server.db.DBTransaction allocateTransaction(de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("de.gallanix.lib.server.db.description.DBTable buildTable(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"), new Operation("java.util.Vector buildTables(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String[])"), new Operation("void cancelQuery(de.gallanix.lib.server.db.StatementHandle)"), new Operation("java.lang.String createExecutionPlan(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("void createPlanTable(de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("de.gallanix.lib.server.db.StatementHandle createQuery(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("de.gallanix.lib.server.db.QueryHandle executeQuery(de.gallanix.lib.server.db.SingleQuerySpec, de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("javax.swing.table.TableModel executeQuery(de.gallanix.lib.server.db.callable.Callable, de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("int executeUpdate(de.gallanix.lib.server.db.UpdateSpec, de.gallanix.lib.server.db.ConnectionSpec)"), new Operation("de.gallanix.lib.server.db.JDBCAdapter getColumns(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String)"), new Operation("de.gallanix.lib.server.db.JDBCAdapter getExportedKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"), new Operation("de.gallanix.lib.server.db.JDBCAdapter getImportedKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"), new Operation("de.gallanix.lib.server.db.JDBCAdapter getPrimaryKeys(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String)"), new Operation("de.gallanix.lib.server.db.QueryHandle getQueryHandle(de.gallanix.lib.server.db.StatementHandle)"), new Operation("de.gallanix.lib.server.db.JDBCAdapter getTables(de.gallanix.lib.server.db.ConnectionSpec, java.lang.String, java.lang.String, java.lang.String, java.lang.String[])"), new Operation("void releaseTransaction(de.gallanix.lib.server.db.DBTransaction)"), new Operation("void shutdown()")};
	/**
	 * Identifies the whole remote interface for index-based calls; dispatch compares the incoming
	 * hash against this same value written as a literal, so the two must change together.
	 */
	private static final long interfaceHash = -7321565739674224260L;

	/**
	 * remote must be a RemoteDBManagementImpl, because the cast below otherwise throws
	 * ClassCastException; opnum is either an index into operations or negative, in which case hash
	 * selects the method instead.
	 */
	public void dispatch(Remote remote, RemoteCall remotecall, int opnum, long hash) throws Exception {
		// a negative operation number means the method is identified by its hash
		if(opnum < 0) {
			// Each known method hash maps to one fixed index in operations, for example the first
			// one maps to 0 (allocateTransaction). An unknown hash is rejected before any argument
			// is read, so the target is never called.
			if(hash == -6441450318019308585L) {
				opnum = 0;
			} else if(hash == -2298343649342533597L) {
				opnum = 1;
			} else if(hash == 3397048398456684310L) {
				opnum = 2;
			} else if(hash == 5738949486180578197L) {
				opnum = 3;
			} else if(hash == 7481465337796470291L) {
				opnum = 4;
			} else if(hash == 5968033067906416588L) {
				opnum = 5;
			} else if(hash == 9220998714770631494L) {
				opnum = 6;
			} else if(hash == 8216495806938837632L) {
				opnum = 7;
			} else if(hash == 4406742828577095578L) {
				opnum = 8;
			} else if(hash == 949464848084351704L) {
				opnum = 9;
			} else if(hash == 8759608736921383632L) {
				opnum = 10;
			} else if(hash == 50580848725235274L) {
				opnum = 11;
			} else if(hash == -4990530117648061571L) {
				opnum = 12;
			} else if(hash == -1906622655763315940L) {
				opnum = 13;
			} else if(hash == 4812461646665181580L) {
				opnum = 14;
			} else if(hash == -5700588113916284306L) {
				opnum = 15;
			} else if(hash == -6453616313145354905L) {
				opnum = 16;
			} else if(hash == -7207851917985848402L) {
				opnum = 17;
			} else
				throw new UnmarshalException("invalid method hash");
		} else if(hash != -7321565739674224260L)
			throw new SkeletonMismatchException("interface hash mismatch");
		// The cast happens after the operation is resolved, so a bad hash or interface mismatch is
		// reported before the target type is checked.
		RemoteDBManagementImpl impl = (RemoteDBManagementImpl)remote;
		// Any index outside 0..17 reaches the default branch and is rejected without reading
		// arguments.
		switch(opnum) {
			case 0: {
				ConnectionSpec connectionspec;
				try {
					// Arguments must be read in exactly the order the client wrote them; reading
					// them in another order would apply the wrong cast and raise
					// ClassCastException, or would silently assign values to the wrong parameters.
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					// The finally block releases the input stream on success and on failure alike,
					// and it does so before the target method runs, so reading is finished before
					// any result is written.
					remotecall.releaseInputStream();
				}
				// Exceptions from the target method are not caught in this case, so they leave
				// dispatch without a result stream being opened.
				DBTransaction transaction= impl.allocateTransaction(connectionspec);
				try {
					// Passing true to getResultStream marks a normal return. The returned
					// transaction is then written as the single result object.
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(transaction);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 1: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					// A null catalog, schema or table written by the client comes back as null,
					// because readObject returns null for a null reference; they are passed on to
					// buildTable unchanged.
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The DBTable result is serialized by value onto the result stream, so it must be
				// serializable for the reply to succeed.
				DBTable dbtable=impl.buildTable(connectionspec,catalog,schema, table);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(dbtable);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 2: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				String[] strings;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
					// The String array is read as one object, after the four single values, which
					// matches its position as the fifth parameter of buildTables.
					strings = (String[])objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The raw Vector returned by buildTables is written whole; every element must be
				// serializable, otherwise writeObject fails with an IOException that becomes a
				// MarshalException.
				Vector tables = impl.buildTables(connectionspec, catalog,schema, table, strings);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(tables);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;

			case 3: {
				StatementHandle statementhandle;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					statementhandle = (StatementHandle)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The statement handle arrives as a deserialized object and is handed to
				// cancelQuery unchanged.
				impl.cancelQuery(statementhandle);
				try {
					// A void method still opens the result stream: this tells the client the call
					// completed normally even though no value follows.
					remotecall.getResultStream(true);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 4: {
				SingleQuerySpec singlequeryspec;
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					singlequeryspec = (SingleQuerySpec)objectinput.readObject();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The execution plan comes back as a single String and is written as one object,
				// which may be null.
				String plan = impl.createExecutionPlan(singlequeryspec, connectionspec);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(plan);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 5: {
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// createPlanTable returns nothing, so only the normal-return marker is sent after
				// it finishes.
				impl.createPlanTable(connectionspec);
				try {
					remotecall.getResultStream(true);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 6: {
				SingleQuerySpec singlequeryspec;
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					singlequeryspec = (SingleQuerySpec)objectinput.readObject();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The statement handle returned by createQuery goes back to the client, which can
				// later pass it to cancelQuery (case 3) or getQueryHandle (case 14).
				StatementHandle statementhandle=impl.createQuery(singlequeryspec,connectionspec);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(statementhandle);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;

			case 7: {
				SingleQuerySpec singlequeryspec;
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					singlequeryspec = (SingleQuerySpec)objectinput.readObject();
					connectionspec =(ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments",ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// This executeQuery overload is chosen at compile time by the SingleQuerySpec
				// argument type; case 8 calls the other overload, which takes a Callable.
				QueryHandle queryhandle = impl.executeQuery(singlequeryspec, connectionspec);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(queryhandle);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 8: {
				Callable callable;
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					// Deserializing the Callable needs its concrete class to be loadable here; if
					// it is not, the ClassNotFoundException is wrapped as an UnmarshalException
					// and the query does not run.
					callable = (Callable)objectinput.readObject();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The TableModel result is sent by value through writeObject, so the model
				// implementation returned here must be serializable.
				TableModel tablemodel=impl.executeQuery(callable, connectionspec);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(tablemodel);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 9: {

				UpdateSpec updatespec;
				ConnectionSpec connectionspec;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					updatespec =(UpdateSpec)objectinput.readObject();
					connectionspec = (ConnectionSpec)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The update count comes back as a primitive int.
				int updateCount = impl.executeUpdate(updatespec,connectionspec);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					// writeInt writes the count as a primitive rather than an object, so the
					// client must read it back with readInt.
					objectoutput.writeInt(updateCount);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 10: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				String column;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
					column = (String)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// Five arguments are read here. The fifth String is the column name, which
				// getColumns takes after the catalog, schema and table.
				JDBCAdapter columns = impl.getColumns(connectionspec, catalog,schema, table,column);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(columns);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 11: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments",classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// Cases 11, 12 and 13 read the same four arguments in the same order and differ
				// only in which key lookup they call.
				JDBCAdapter exportedKeys = impl.getExportedKeys(connectionspec, catalog,schema, table);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(exportedKeys);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 12: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The imported-key result is returned as a JDBCAdapter and serialized like the
				// other metadata results.
				JDBCAdapter importedKeys = impl.getImportedKeys(connectionspec, catalog,schema, table);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(importedKeys);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 13: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The primary-key lookup uses the same catalog, schema and table arguments as the
				// exported and imported key cases above.
				JDBCAdapter primaryKeys = impl.getPrimaryKeys(connectionspec, catalog,schema, table);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(primaryKeys);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 14: {
				StatementHandle statementhandle;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					statementhandle = (StatementHandle)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The QueryHandle returned here is written as the single result object.
				QueryHandle queryhandle=impl.getQueryHandle(statementhandle);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(queryhandle);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 15: {
				ConnectionSpec connectionspec;
				String catalog;
				String schema;
				String table;
				String[] strings;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					connectionspec = (ConnectionSpec)objectinput.readObject();
					catalog = (String)objectinput.readObject();
					schema = (String)objectinput.readObject();
					table = (String)objectinput.readObject();
					strings = (String[])objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// getTables reads the same five arguments as buildTables (case 2) but returns a
				// JDBCAdapter instead of a Vector.
				JDBCAdapter tables = impl.getTables(connectionspec,catalog, schema,table, strings);
				try {
					ObjectOutput objectoutput = remotecall.getResultStream(true);
					objectoutput.writeObject(tables);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return", ioexception);
				}
			}
				break;
			case 16: {
				DBTransaction dbtransaction;
				try {
					ObjectInput objectinput = remotecall.getInputStream();
					dbtransaction = (DBTransaction)objectinput.readObject();
				} catch(IOException ioexception) {
					throw new UnmarshalException("error unmarshalling arguments", ioexception);
				} catch(ClassNotFoundException classnotfoundexception) {
					throw new UnmarshalException("error unmarshalling arguments", classnotfoundexception);
				} finally {
					remotecall.releaseInputStream();
				}
				// The transaction object sent back by the client is passed as deserialized to
				// releaseTransaction; the call returns no value.
				impl.releaseTransaction(dbtransaction);
				try {
					remotecall.getResultStream(true);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
			}
				break;
			case 17:
				// shutdown takes no arguments, so the input stream is released straight away
				// without reading anything.
				remotecall.releaseInputStream();
				impl.shutdown();
				try {
					// The normal-return marker is requested only after shutdown returns. If
					// shutdown throws, the exception propagates and no result stream is opened.
					remotecall.getResultStream(true);
				} catch(IOException ioexception) {
					throw new MarshalException("error marshalling return",ioexception);
				}
				break;
			default:
				// This is reached only when a client sends an index of 18 or more; a negative
				// opnum is either mapped to 0..17 earlier or rejected there.
				throw new UnmarshalException("invalid method number");
		}
	}

	/**
	 * Returns a copy, so callers cannot change the shared static array that defines the operation
	 * numbering.
	 */
	public Operation[] getOperations() {
		try {
			return operations.clone();
		} catch(Throwable throwable) {
			// Whatever is caught is thrown again unchanged rather than wrapped; the throw
			// statement only satisfies the compiler, because rethrow itself never returns.
			throw rethrow(throwable);
		}
	}

	/**
	 * The unchecked cast to the type parameter T is erased at runtime, so any Throwable, checked
	 * ones included, is thrown as-is without being declared by the caller.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T)throwable;
	}
}
