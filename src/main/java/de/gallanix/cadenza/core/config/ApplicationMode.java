/*
 * A fixed set of three modes, each telling whether the application acts as server, client, or
 * both. The private constructor stops code outside this class from adding further modes.
 */
package de.gallanix.cadenza.core.config;

public abstract class ApplicationMode {
    
    public static final ApplicationMode CLIENT = new ApplicationMode() {
        public boolean isServer() {
            return false;
        }
        
        public boolean isClient() {
            return true;
        }
    };
    
    public static final ApplicationMode SERVER = new ApplicationMode() {
        public boolean isServer() {
            return true;
        }
        
        public boolean isClient() {
            return false;
        }
    };
    
    /**
     * Standalone answers true to both checks, so code guarded by either role runs in this mode.
     */
    public static final ApplicationMode STANDALONE = new ApplicationMode() {
        public boolean isServer() {
            return true;
        }
        
        public boolean isClient() {
            return true;
        }
    };
    
    /**
     * The private construct is used to hide the ctor.
     */
    private ApplicationMode() {
        
    }
    
    /**
     * Subclasses answer these two checks independently of each other.
     */
    public abstract boolean isServer();
    public abstract boolean isClient();
    
}
