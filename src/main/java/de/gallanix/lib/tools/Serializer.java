/*
 * Stores Java objects as gzip-compressed serialized files in a directory, and reads or writes
 * plain serialized objects through a URLFileConnection for URLs. The two private factories build
 * the gzip object streams shared by exists and the directory forms of loadObject and saveObject,
 * so such files round-trip. The URL forms add no gzip layer, so their data is not interchangeable
 * with those files. Each successful load or save is logged.
 */
package de.gallanix.lib.tools;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Load and save<br>
 * • objects<br>
 * • products<br>
 */
public class Serializer {

    private final static Logger logger
            = Logging.getLogger(Serializer.class);


    private static ObjectInputStream
    createObjectInputStream(final String directoryName, final String fileName)
            throws StreamCorruptedException, IOException, FileNotFoundException {
        final File dir = new File(directoryName);
        final File in = new File(dir, fileName);
        // Both stream constructors read their headers at once, so a missing, empty or non-gzip
        // file fails here.
        return new ObjectInputStream(new GZIPInputStream(new FileInputStream(in)));
    }


    private static ObjectOutputStream
    createObjectOutputStream(final String directoryName, final String fileName)
            throws IOException {
        final File dir = new File(directoryName);
        // Missing parent directories are created; if that fails, the error shows up when the file
        // is opened.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File out = new File(dir, fileName);
        // An existing file of the same name is overwritten.
        return new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(out)));
    }


    public static boolean
    exists(final String directoryName, final String fileName) {
        // "Exists" means the file opens and both headers are readable, not merely that the file is
        // present. The subclass catches come before IOException, and every case returns false.
        try {
            final ObjectInputStream in = createObjectInputStream(directoryName, fileName);
            in.close();
            return true;
        } catch (final StreamCorruptedException e) {
            return false;
        } catch (final FileNotFoundException e) {
            return false;
        } catch (final IOException e) {
            return false;
        }
    }


    public static Object
    loadObject(final String directoryName, final String fileName) {
        // Failures are only printed, and null is returned, so a failed load looks the same as a
        // stored null.
        Object product = null;
        try {
            final ObjectInputStream in = createObjectInputStream(directoryName, fileName);
            product = in.readObject();
            logger.info("load from " + directoryName + "/" + fileName + "");
            in.close();
        } catch (final StreamCorruptedException e) {
            e.printStackTrace();
        } catch (final FileNotFoundException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final ClassNotFoundException e) {
            e.printStackTrace();
        }
        return product;
    }


    public static Object
    loadObject(final URL url) throws IOException, ClassNotFoundException {
        Object product = null;
        // No gzip layer is used here, and every exception propagates to the caller.
        final URLConnection urlConnection = new URLFileConnection(url);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(false);
        final InputStream inputStream = urlConnection.getInputStream();
        final ObjectInputStream in = new ObjectInputStream(inputStream);
        product = in.readObject();
        in.close();
        inputStream.close();
        logger.info("load from " + url + "");
        return product;
    }


    public static void
    saveObject(final Object product, final String directoryName, final String fileName) throws IOException {
        final ObjectOutputStream out = createObjectOutputStream(directoryName, fileName);
        out.writeObject(product);
        out.flush();
        // Closing finishes the gzip stream and writes its trailer; the file cannot be read back
        // without this.
        out.close();
        logger.info("save to " + directoryName + "/" + fileName + "");
    }


    public static void
    saveObject(Object product, URL url) throws IOException {
        // Writes an uncompressed serialized object, the counterpart of the URL form of loadObject.
        final URLConnection urlConnection = new URLFileConnection(url);
        urlConnection.setDoInput(false);
        urlConnection.setDoOutput(true);
        final OutputStream outputStream = urlConnection.getOutputStream();
        final ObjectOutputStream out = new ObjectOutputStream(outputStream);
        out.writeObject(product);
        out.close();
        outputStream.close();
        logger.info("save to " + url + "");
    }
}
