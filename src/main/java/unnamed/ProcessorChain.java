/*
 * Holds a list of pointer nodes, sends each event to all of them and prunes nodes that no longer
 * track any pointer.
 */
package unnamed;

public class ProcessorChain {

    public final NodeStack children;

    public final ScratchList pool;

    public ProcessorChain() {
        this.children = new NodeStack(new PointerNode[16]);
        this.pool = new ScratchList(10);
    }

    public boolean dispatchEvent(ChangeMap changes, ParentCoordinates coordinates, PointerEventInput event, boolean skipChildren) {
        NodeStack nodeList = this.children;
        boolean dispatched = false;
        Object content[] = nodeList.content;
        int count = nodeList.size;

        // Every child is dispatched to, even after one has already handled the event
        for (int i = 0; i < count; i++) {
            if (!((PointerNode) content[i]).dispatch(changes, coordinates, event, skipChildren) && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
        }

        // True when at least one child returned true, so children returning false, true, false
        // give true.
        return dispatched;
    }

    public void removeFinished(PointerEventInput event){
        NodeStack nodeList = this.children;

        // Walks from the end so removeAt does not shift the entries not yet visited. With pointer
        // counts 0, 2, 0, both empty nodes go and the middle one stays.
        for (int i = nodeList.size - 1; -1 < i; --i) {
            if(((PointerNode) nodeList.content[i]).pointerIds.size == 0){
                nodeList.removeAt(i);
            }
        }
    }
}
