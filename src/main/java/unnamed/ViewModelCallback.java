/*
 * Callback whose behavior depends on kind, each branch acting on the text input node's field
 * state. Kind 0 pastes clipboard text, kind 1 collects the current layout result, kind 2 commits
 * annotated text, and the default branch inserts text at the selection. Kinds 0 and 2 always
 * return TRUE; kind 1 and the default branch return whether they acted.
 */
package unnamed;

import java.util.List;

public final class ViewModelCallback implements Function1Lambda {
    public final int kind;
    public final TextInputNode viewModel;

    /**
     * The callback argument is not stored; this constructor always selects kind 3, which falls to
     * the default insert branch.
     */
    public ViewModelCallback(TextInputNode viewModel, ResultCallback callback) {
        this.kind = 3;
        this.viewModel = viewModel;
    }

    public ViewModelCallback(TextInputNode viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean handled = false;
        switch (this.kind) {
            case 0:
                ClipEntry entry = (ClipEntry) obj;
                // The field is made visible and active before the clip text is committed, and that
                // text must be a non-null String or the cast fails.
                this.viewModel.state.visibleState.setValue(Boolean.TRUE);
                this.viewModel.state.activeState.setValue(Boolean.TRUE);
                TextFieldModel state = this.viewModel.state;
                CharSequence text = ((TextClipEntry) entry).text();
                text.getClass();
                TextInputNode.commitText(state, (String) text, this.viewModel.editable);
                return Boolean.TRUE;
            case 1:
                List list = (List) obj;
                if (this.viewModel.state.layoutResult() != null) {
                    LayoutResult result = this.viewModel.state.layoutResult();
                    result.getClass();
                    // A value is appended only when a layout result exists, and the return value
                    // tells the caller whether anything was added.
                    list.add(result.value);
                    handled = true;
                }
                return handled;
            case 2:
                AnnotatedText annotated = (AnnotatedText) obj;
                TextInputNode.commitText(this.viewModel.state, annotated.text, this.viewModel.editable);
                return Boolean.TRUE;
            default:
                AnnotatedText inserted = (AnnotatedText) obj;
                // When the field is not editable, nothing happens and false is returned.
                if (this.viewModel.editable) {
                    InputSession session = this.viewModel.state.session;
                    if (session != null) {
                        // With a live session, a reset followed by a commit of the inserted text
                        // runs through the processor, and the result goes to the session and then
                        // to onValueChange.
                        List commands = Lists.of(new EditCommand[]{new ResetCommand(), new CommitCommand(inserted, 1)});
                        TextFieldModel model = this.viewModel.state;
                        EditProcessor processor = model.processor;
                        ValueCallback onValueChange = model.onValueChange;
                        TextValue updated = processor.apply(commands);
                        session.update(null, updated);
                        onValueChange.invoke(updated);
                    } else {
                        // No input session: replace the selection directly and put the cursor after the inserted text.
                        TextValue current = this.viewModel.value;
                        String str = current.annotated.text;
                        long selection = current.selection;
                        int stable = TextRanges.stable;
                        // The selection packs its start in the high 32 bits and its end in the low
                        // 32 bits. For example, text abcdefg with selection 2 to 5 and inserted XY
                        // gives abXYfg.
                        String replaced = StringUtils.replaceRange(str, (int) (selection >> 32), (int) (selection & 0xffffffffL), inserted).toString();
                        int start = (int) (this.viewModel.value.selection >> 32);
                        int cursor = inserted.text.length() + start;
                        // Continuing that example, start 2 plus the inserted length of 2 puts a
                        // collapsed cursor at 4.
                        long range = Ranges.pack(cursor, cursor);
                        this.viewModel.state.onValueChange.invoke(new TextValue(replaced, 4, range));
                    }
                    handled = true;
                }
                return handled;
        }
    }
}
