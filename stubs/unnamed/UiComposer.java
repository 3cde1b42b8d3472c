// Stand-in for Compose's Composer: positional groups, remembered slots, node stack and locals.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Groups form a plain tree matched by position instead of Compose's slot table, and a different
 * key at a position replaces that group, dropping its remembered slots and children.
 */
public final class UiComposer {
    public static final class Group {
        public final int key;
        public final List<Object> slots = new ArrayList<>();
        public final List<Group> children = new ArrayList<>();
        public UiNode node;
        int slot, child;
        boolean inserting;
        LocalMap saved;

        Group(int key) { this.key = key; }
    }

    public final Group root = new Group(0);
    public final List<UiNode> nodes = new ArrayList<>();
    private final List<Group> stack = new ArrayList<>();
    public final Context context;
    public final ServiceScope scope;
    public long compoundKeyHash;
    public boolean inserting;
    private LocalMap locals;

    public UiComposer(Context context, ServiceScope scope) {
        this.context = context;
        this.scope = scope;
        root.node = new UiNode();
        root.saved = new LocalMap(null, null, null);
    }

    // One pass from the root: slots and groups are matched by position, leftovers dropped.
    public void compose(TwoArgFunction content) {
        root.slot = root.child = 0;
        locals = root.saved;
        stack.add(root);
        nodes.add(root.node);
        content.invoke(this, 0);
        end(true);
    }

    private Group top() { return stack.get(stack.size() - 1); }

    private void start(int key) {
        Group p = top();
        Group g = p.child < p.children.size() ? p.children.get(p.child) : null;
        if (g == null || g.key != key) {
            g = new Group(key);
            g.inserting = true;
            if (p.child < p.children.size()) p.children.set(p.child, g); else p.children.add(g);
        } else {
            g.inserting = inserting;
        }
        p.child++;
        g.slot = g.child = 0;
        g.saved = locals;
        inserting = g.inserting;
        stack.add(g);
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
    }

    public void startReplaceGroup(int key) { start(key); }

    public void startReusableNode() { start(125); }

    public void createNode(NoArgFunction factory) {
        top().node = (UiNode) factory.invoke();
        nodes.add(top().node);
    }

    public void useNode() { nodes.add(top().node); }

    public void end(boolean node) {
        Group g = stack.remove(stack.size() - 1);
        g.slots.subList(g.slot, g.slots.size()).clear();
        g.children.subList(g.child, g.children.size()).clear();
        if (node) nodes.remove(nodes.size() - 1);
        locals = g.saved;
        inserting = !stack.isEmpty() && top().inserting;
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ g.key, 3);
    }

    public boolean shouldExecute(int force, boolean changed) { return changed || force != 0; }

    public void skipToGroupEnd() {
        Group g = top();
        g.slot = g.slots.size();
        g.child = g.children.size();
    }

    public Object rememberedValue() {
        Group g = top();
        return g.slot < g.slots.size() ? g.slots.get(g.slot++) : slotAfter(g);
    }

    private Object slotAfter(Group g) {
        g.slot++;
        return ComposerConstants.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        Group g = top();
        while (g.slots.size() < g.slot) g.slots.add(ComposerConstants.EMPTY);
        g.slots.set(g.slot - 1, value);
    }

    public boolean changed(Object value) {
        if (Objects.equals(rememberedValue(), value)) return false;
        updateRememberedValue(value);
        return true;
    }

    public boolean changedBoolean(boolean value) { return changed(value); }

    public boolean changedInstance(Object value) {
        if (rememberedValue() == value) return false;
        updateRememberedValue(value);
        return true;
    }

    public LocalMap currentLocalMap() { return locals; }

    public Object consume(Object key) { return locals.get(key); }

    // Provides a local to the rest of the current group.
    public void provide(Object key, Object value) { locals = new LocalMap(locals, key, value); }
}
