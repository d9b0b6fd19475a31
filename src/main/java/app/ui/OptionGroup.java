/*
 * Keeps a set of OptionItems and records the membership on both sides: each member's groupsKey
 * property holds a collection of the groups it belongs to. The member set is created on the first
 * addMember, so a group that has never had a member reports no members and iterates over an empty
 * list. Property storage and change listeners are handed to an ObservableBean.
 */
package app.ui;

import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * A class defining the membership of different OptionItem instances.
 *
 * @see OptionItem
 */
public class OptionGroup implements MemberGroup, Observable {
    /**
     * Property key for the group's title.
     */
    public final static String titleKey = "OptionGroup.title";
    /**
     * Stays null until the first addMember, and every method that reads it checks for null.
     */
    private Collection members = null;
    private final ObservableBean listenerSupport = new ObservableBean(this);

    /**
     * Membership is two-way: the group records m, and m's groupsKey collection records this group.
     * Adding the same OptionItem twice keeps a single entry.
     */
    public OptionItem addMember(OptionItem m) {
        if (members == null) {
            members = new HashSet();
        }

        members.add(m);

        Object groups;
        // An existing groupsKey collection is extended; a missing or non-Collection value is
        // replaced by a new set holding only this group. With debugFlag set, even an existing
        // collection is replaced.
        if (((groups = m.getProperty(OptionItem.groupsKey)) instanceof Collection)) {
            ((Collection) groups).add(this);
            if (!OptionItem.debugFlag) {
                return m;
            }
        }
        Collection grps = new HashSet();
        grps.add(this);
        m.setProperty(OptionItem.groupsKey, grps);

        return m;
    }

    public void removeMember(OptionItem m) {
        // A null item, or a group that has never had a member, is ignored; removing an item's last
        // group drops its groupsKey property entirely.
        if ((m != null) && (members != null)) {
            members.remove(m);

            Object ref = m.getProperty(OptionItem.groupsKey);

            if (ref instanceof Collection) {
                Collection grps = (Collection) ref;
                grps.remove(this);

                if (grps.isEmpty()) {
                    m.removeProperty(OptionItem.groupsKey);
                }
            }
        }
    }

    public boolean containsMember(OptionItem m) {
        return members != null && members.contains(m);
    }

    /**
     * MemberIterator rejects remove, so the set changes only through addMember and removeMember.
     */
    public Iterator iterator() {
        return (members == null) ? Collections.EMPTY_LIST.iterator() : new MemberIterator(this);
    }

    public Object getProperty(String key) {
        return listenerSupport.getProperty(key);
    }

    public void removeProperty(String key) {
        listenerSupport.removeProperty(key);
    }

    public void setProperty(String key, Object value) {
        listenerSupport.setProperty(key, value);
    }

    // notification support //////////////
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listenerSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        listenerSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String key, PropertyChangeListener listener) {
        listenerSupport.removePropertyChangeListener(key, listener);
    }

    public void addPropertyChangeListener(String key, PropertyChangeListener listener) {
        listenerSupport.addPropertyChangeListener(key, listener);
    }

    /**
     * Gives MemberIterator the raw set, which may be null.
     */
    static Collection membersOf(OptionGroup group) {
        return group.members;
    }

}
