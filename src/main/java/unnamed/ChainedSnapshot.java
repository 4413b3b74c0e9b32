/*
 * Snapshot that layers its own read and write observers over a parent snapshot, or over the global
 * snapshot when the parent is null. At construction its observers are merged with the parent's.
 * Most state queries and mutations are forwarded to getParent(). The setters for id, invalid set
 * and modified set, and close and release, throw instead of working. Nested snapshots taken from
 * it receive the merged observers and, depending on readOnlyFlag, are wrapped in a further
 * ChainedSnapshot.
 */
package unnamed;

public final class ChainedSnapshot extends MutableSnapshotBase {
	public final MutableSnapshotBase parent;
	/**
	 * Chooses how nested snapshots are built. False wraps the parent's nested snapshot in a new
	 * ChainedSnapshot, and true returns the parent's nested snapshot directly.
	 */
	public final boolean readOnlyFlag;

	/**
	 * When true, dispose() also disposes the parent. Wrappers created by takeNestedMutable set it,
	 * so each one takes down the nested snapshot it wraps.
	 */
	public final boolean disposeParent;
	public Function1Lambda previousState;
	public Function1Lambda nextState;
	public final long id;

	public ChainedSnapshot(MutableSnapshotBase parent, Function1Lambda readObserver, Function1Lambda writeObserver, boolean readOnlyFlag, boolean disposeParent) {
		super(0L, androidx.compose.runtime.snapshots.a.p, Snapshots.mergedReadObserver(readObserver, parentReadObserver(parent), readOnlyFlag), Snapshots.mergedWriteObserver(writeObserver, parentWriteObserver(parent)));
		this.parent = parent;
		this.readOnlyFlag = readOnlyFlag;
		this.disposeParent = disposeParent;
		// Both observer fields start as the base observers set up by the super constructor. They
		// are what reads, writes and later nested takes use.
		this.previousState = baseReadObserver;
		this.nextState = baseWriteObserver;
		this.id = Threads.currentThreadId();
	}

	// Read observer of the parent, or of the global snapshot when there is none.
	private static Function1Lambda parentReadObserver(MutableSnapshotBase parent) {
		SnapshotLock lock = Snapshots.lock;
		Function1Lambda observer;
		if (parent == null || (observer = parent.getReadObserver()) == null) {
			observer = Snapshots.globalSnapshot.baseReadObserver;
		}

		return observer;
	}

	// Write observer of the parent, or of the global snapshot when there is none.
	private static Function1Lambda parentWriteObserver(MutableSnapshotBase parent) {
		Function1Lambda observer;
		if (parent == null || (observer = parent.getWriteObserver()) == null) {
			observer = Snapshots.globalSnapshot.baseWriteObserver;
		}

		return observer;
	}

	@Override
	public final void setModifiedSet(ModifiedSet modified) {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final MutableSnapshotBase takeNestedMutable(Function1Lambda readObserver, Function1Lambda writeObserver) {
		Function1Lambda mergedRead = Snapshots.mergedReadObserver(readObserver, this.previousState, true);
		Function1Lambda mergedWrite = Snapshots.mergedWriteObserver(writeObserver, this.nextState);
		MutableSnapshotBase nested;
		if (!this.readOnlyFlag) {
			// The parent's nested snapshot gets no read observer of its own. The merged read
			// observer goes on the wrapper instead, and disposeParent is true so that disposing
			// the wrapper also disposes that nested snapshot.
			nested = this.getParent().takeNestedMutable(null, mergedWrite);
			return new ChainedSnapshot(nested, mergedRead, mergedWrite, false, true);
		} else {
			return this.getParent().takeNestedMutable(mergedRead, mergedWrite);
		}
	}

	public final MutableSnapshotBase getParent() {
		MutableSnapshotBase current = this.parent;
		// A null parent means the global snapshot, so the delegating methods always reach a
		// snapshot.
		return current == null ? Snapshots.globalSnapshot : current;
	}

	@Override
	public final void dispose() {
		disposed = true;
		if (this.disposeParent) {
			MutableSnapshotBase current = this.parent;
			if (current != null) {
				current.dispose();
			}
		}
	}

	@Override
	public final androidx.compose.runtime.snapshots.a getInvalid() {
		return this.getParent().getInvalid();
	}

	@Override
	public final Function1Lambda currentReadObserver() {
		return this.previousState;
	}

	@Override
	public final boolean isReadOnly() {
		return this.getParent().isReadOnly();
	}

	@Override
	public final long getSnapshotId() {
		return this.getParent().getSnapshotId();
	}

	@Override
	public final int getWriteCount() {
		return this.getParent().getWriteCount();
	}

	@Override
	public final Function1Lambda getWriteObserver() {
		return this.nextState;
	}

	@Override
	public final void close() {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void release() {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void nestedActivated() {
		this.getParent().nestedActivated();
	}

	@Override
	public final void recordModified(StateRecordOwner owner) {
		this.getParent().recordModified(owner);
	}

	@Override
	public final void setInvalid(androidx.compose.runtime.snapshots.a invalid) {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void setSnapshotId(long snapshotId) {
		SnapshotErrors.unsupported();
		throw null;
	}

	@Override
	public final void setWriteCount(int writeCount) {
		this.getParent().setWriteCount(writeCount);
	}

	@Override
	public final SnapshotHandle takeNested(Function1Lambda readObserver) {
		Function1Lambda mergedRead = Snapshots.mergedReadObserver(readObserver, this.previousState, true);
		if (!this.readOnlyFlag) {
			// Mirrors takeNestedMutable: the parent's nested read-only snapshot is taken without
			// an observer, and the merged observer is attached around it.
			return Snapshots.readOnlyWithObserver(this.getParent().takeNested(null), mergedRead, true);
		} else {
			return this.getParent().takeNested(mergedRead);
		}
	}

	@Override
	public final ApplyResult apply() {
		return this.getParent().apply();
	}

	@Override
	public final ModifiedSet getModified() {
		return this.getParent().getModified();
	}

	@Override
	public final Function1Lambda getReadObserver() {
		return this.previousState;
	}
}
