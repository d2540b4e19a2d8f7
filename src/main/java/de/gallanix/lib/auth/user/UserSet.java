/*
 * Keeps users in insertion order while refusing a second entry with an id already present. Add and
 * remove match entries by getId, contains(Integer) scans the same way, and every operation walks
 * the backing Vector linearly.
 */
package de.gallanix.lib.auth.user;

import java.util.Enumeration;
import java.util.Vector;

public class UserSet {

    private Vector v = new Vector();

    public UserSet() {
    }

    /**
     * Returns false without storing when any held user has an equal id; a user whose getId returns
     * null makes the equals call throw.
     */
    public boolean add(User user) {
        for (int index = 0; index < v.size(); index++) {
            if (user.getId().equals(((User)v.elementAt(index)).getId())) {
                return false;
            }
        }
        v.addElement(user);
        return true;
    }

    /**
     * True when at least one user from the other set was new here; adding a set to itself changes
     * nothing.
     */
    public boolean add(UserSet userSet) {
        boolean changed = false;
        User[] users = userSet.getUsersArray();
        for (int i = 0; i < users.length; i++) {
            if (this.add(users[i])) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Removes only the first match, which is the only one, since add keeps ids unique.
     */
    public boolean remove(User user) {
        for (int index = 0; index < v.size(); index++) {
            if (user.getId().equals(((User)v.elementAt(index)).getId())) {
                v.removeElementAt(index);
                return true;
            }
        }
        return false;
    }

    public void clear() {
        v.removeAllElements();
    }

    /**
     * Unlike the id-based methods, this matches by the User's own equals.
     */
    public boolean contains(User user) {
        return v.contains(user);
    }

    public boolean contains(Integer userId) {
        if (userId == null) {
            return false;
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            User user = (User)e.nextElement();
            if (userId.equals(user.getId())) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return v.size();
    }

    /**
     * Returns a new array in insertion order.
     */
    public User[] getUsersArray() {
        return (User[])v.toArray(new User[v.size()]);
    }
}
