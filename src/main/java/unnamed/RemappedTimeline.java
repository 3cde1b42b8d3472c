/*
 * Presents a delegate timeline with its period and window uids swapped for String values from two
 * lookup maps. Counts, first and last indexes, and next or previous window navigation pass
 * straight to the delegate, so indexes stay identical. A uid is replaced only where its map has an
 * entry, and getIndexOfPeriod undoes the period mapping through the map's inverse before asking
 * the delegate.
 */
package unnamed;

// Timeline view that replaces window and period uids through lookup maps.
public final class RemappedTimeline extends MediaTimeline {
    public final MediaTimeline delegate;
    public final UidBiMap windowUids;
    public final UidBiMap periodUids;

    public RemappedTimeline(MediaTimeline timeline, UidBiMap windowIds, UidBiMap periodIds) {
        this.delegate = timeline;
        this.windowUids = windowIds;
        this.periodUids = periodIds;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffle) {
        return delegate.getLastWindowIndex(shuffle);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffle) {
        return delegate.getFirstWindowIndex(shuffle);
    }

    @Override
    public final int getWindowCount() {
        return delegate.getWindowCount();
    }

    @Override
    public final int getPeriodCount() {
        return delegate.getPeriodCount();
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        Object uid = delegate.getUidOfPeriod(periodIndex);
        // Mapped values are cast to String. A uid with no entry is returned as the delegate gave
        // it.
        String mapped = (String) periodUids.get(uid);
        if (mapped == null) {
            return uid;
        }
        return mapped;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        // The delegate fills the caller's period object, which is then edited and returned in
        // place.
        delegate.getPeriod(periodIndex, period, setIds);
        // Uids are rewritten only when setIds is true, and both id and uid are looked up in
        // periodUids. Otherwise the period is returned as the delegate filled it.
        if (setIds) {
            Object periodUid = period.id;
            if (periodUid != null) {
                String remapped = (String) periodUids.get(periodUid);
                if (remapped != null) {
                    period.id = remapped;
                }
            }
            Object uid = period.uid;
            if (uid != null) {
                String mapped = (String) periodUids.get(uid);
                if (mapped != null) {
                    period.uid = mapped;
                }
            }
        }
        return period;
    }

    @Override
    public final WindowInfo getWindow(int index, WindowInfo window, long defaultPositionProjectionUs) {
        // Unlike getPeriod, this remaps the window uid on every call, with no flag gating it.
        delegate.getWindow(index, window, defaultPositionProjectionUs);
        Object uid = window.uid;
        if (uid != null) {
            String mappedUid = (String) windowUids.get(uid);
            if (mappedUid != null) {
                window.uid = mappedUid;
            }
        }
        return window;
    }

    @Override
    public final int getNextWindowIndex(int index, int repeatMode, boolean shuffle) {
        return delegate.getNextWindowIndex(index, repeatMode, shuffle);
    }

    @Override
    public final int getPreviousWindowIndex(int index, int repeatMode, boolean shuffle) {
        return delegate.getPreviousWindowIndex(index, repeatMode, shuffle);
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        Object delegateUid;
        if (uid instanceof String) {
            // Only String uids are looked up, and periodUids must be a UidBiMapImpl for the cast
            // to succeed. For example, if delegate uid X maps to "a", passing "a" asks the
            // delegate for X. An unmapped or non-String uid is passed through unchanged.
            delegateUid = ((UidBiMapImpl) periodUids).inverse.get(uid);
        } else {
            delegateUid = null;
        }
        if (delegateUid == null) {
            delegateUid = uid;
        }
        return delegate.getIndexOfPeriod(delegateUid);
    }
}
