/*
 * Iterates, one boxed Byte at a time, over one of two byte sources: kind 0 reads a zzfp with zza
 * and kind 1 reads a zzjb with zzb. The length is taken once from zzd at construction, and the
 * position moves from 0 up to that length. Removal is never supported.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjb;
import com.google.android.gms.internal.play_billing.zzfp;

import java.util.Iterator;

public final class ProtoByteIterator implements Iterator {
    public final int kind;
    public final Object source;
    public final int length;
    public int position;

    public ProtoByteIterator(zzfp zzfpVar) {
        this.kind = 0;
        this.source = zzfpVar;
        this.position = 0;
        // The length is captured once here; next never asks the source for it again.
        this.length = zzfpVar.zzd();
    }

    public ProtoByteIterator(zzjb zzjbVar) {
        this.kind = 1;
        this.source = zzjbVar;
        this.position = 0;
        this.length = zzjbVar.zzd();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.length;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Byte b = null;
        switch (this.kind) {
            case 0:
                int i = this.position;
                // The position advances only when an element exists, so calls past the end leave
                // it at the length and go to noSuchElement.
                if (i < this.length) {
                    this.position = i + 1;
                    b = Byte.valueOf(((zzfp) this.source).zza(i));
                } else {
                    IteratorErrors.noSuchElement();
                }
                return b;
            default:
                int i2 = this.position;
                if (i2 < this.length) {
                    this.position = i2 + 1;
                    b = Byte.valueOf(((zzjb) this.source).zzb(i2));
                } else {
                    IteratorErrors.noSuchElement();
                }
                return b;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Both kinds reject removal, so the bytes can only be read through this iterator.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
