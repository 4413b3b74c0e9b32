/*
 * Edit command that resets buffer.g and buffer.p to -1 when buffer.g is set. It then limits both
 * ends with jt.p to the bounds 0 and guVar.b() and passes them to buffer.j in ascending order.
 * When the two ends come out equal, buffer.j is not called and only the reset takes effect.
 */
package unnamed;

public final class SetComposingRegionCommand implements et0 {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override // unnamed.et0
    public final void a(tn buffer) {
        boolean hasComposition = buffer.g != -1;
        gu guVar = (gu) buffer.v;
        if (hasComposition) {
            buffer.g = -1;
            buffer.p = -1;
        }
        int iP = jt.p(this.start, 0, guVar.b());
        int iP2 = jt.p(this.end, 0, guVar.b());
        // With start 8 and end 3, for which jt.p returns 5 and 3, buffer.j gets (3, 5); start 2
        // with end 2 produces no call.
        if (iP != iP2) {
            if (iP < iP2) {
                buffer.j(iP, iP2);
            } else {
                buffer.j(iP2, iP);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // Computes start * 31 + end, so (1, 2) gives 33, and equals compares the same two fields.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return IntFieldHelper.j("SetComposingRegionCommand(start=", this.start, ", end=", this.end, ")");
    }
}
