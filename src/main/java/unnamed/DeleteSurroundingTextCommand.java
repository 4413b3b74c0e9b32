/*
 * Edit command for the text around the cursor: it covers lengthAfterCursor characters after
 * buffer.f and lengthBeforeCursor characters before buffer.d, each range held within the text
 * bounds. The after range is passed to buffer.b first, and buffer.d is read only after that call.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements et0 {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * The fields are set before the check, and negative lengths are reported to tn1.a with both
     * values in the message.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (!((lengthBeforeCursor < 0 || lengthAfterCursor < 0) ? false : true)) {
            tn1.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
    }

    @Override // unnamed.et0
    public final void a(tn buffer) {
        int cursorEnd = buffer.f;
        gu guVar = (gu) buffer.v;
        int after = this.lengthAfterCursor;
        // With buffer.f at 5, lengthAfterCursor 3 and guVar.b() of 6, end is 8 and the range
        // passed is 5 to 6.
        int end = cursorEnd + after;
        // On overflow the end falls back to the text length
        int clampedEnd = ((cursorEnd ^ end) & (after ^ end)) < 0 ? guVar.b() : end;
        buffer.b(buffer.f, Math.min(clampedEnd, guVar.b()));
        int cursorStart = buffer.d;
        int before = this.lengthBeforeCursor;
        // With buffer.d at 5 and lengthBeforeCursor 7, start is -2, which is raised to 0, giving
        // the range 0 to 5.
        int start = cursorStart - before;
        // On overflow the start falls back to zero
        buffer.b(Math.max(0, ((before ^ cursorStart) & (cursorStart ^ start)) < 0 ? 0 : start), buffer.d);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand deleteSurroundingTextCommand = (DeleteSurroundingTextCommand) obj;
        return this.lengthBeforeCursor == deleteSurroundingTextCommand.lengthBeforeCursor && this.lengthAfterCursor == deleteSurroundingTextCommand.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines the two lengths as before * 31 + after, so (2, 3) gives 65.
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return IntFieldHelper.j("DeleteSurroundingTextCommand(lengthBeforeCursor=", this.lengthBeforeCursor, ", lengthAfterCursor=", this.lengthAfterCursor, ")");
    }
}
