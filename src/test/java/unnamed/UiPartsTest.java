/*
 * Robolectric JUnit tests drive animation, coroutine, back-gesture, composition and node code from
 * Java and check the values each one leaves behind. Kotlin suspend functions are reached through
 * run, which blocks the test thread in runBlocking and hands the lambda the Continuation that such
 * a function takes as its last Java parameter. Every test builds its own objects, so no state
 * passes between tests.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {
    /**
     * Returns the lambda's result once its coroutine completes; the lambda passes c on, so the
     * suspend call runs inside this blocking coroutine.
     */
    private static Object run(Function2<CoroutineScope, Continuation, Object> b) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, b);
    }

    @Test
    public void fadeAnimationPicksApproachAndReportsRemaining() throws Exception {
        FadeOwner owner = new FadeOwner();
        // This easing halves each fraction, and FadeApproach moves offset * transform(i / steps)
        // by frame i, so its last frame reaches only half the offset.
        Easing half = f -> f / 2;
        FadeAnimation fa = new FadeAnimation(owner, half);
        // The level starts at 0 within limits 0 to 1, at velocity 1, and
        // targetAfterDecay(defaultFadeSpec 2, 0, 1) = 0 + 1 / 2 = 0.5.
        FadeScope fadeScope = new FadeScope(0f, new Limits(0f, 1f), 1f);
        // Decayed target 0.5 reaches 0.5: immediate, all moved, nothing remains.
        assertEquals(0f, (Float) run((s, c) -> fa.animate(fadeScope, 0.5f, c)), 0);
        assertEquals(0.5f, fadeScope.level, 1e-6);
        // 0.8 is beyond the decay: the eased approach moves half of it.
        List<Float> steps = new ArrayList<>();
        // From level 0.5 this returns 0.4, which is half of 0.8 under the halving easing.
        assertEquals(0.4f, (Float) run((s, c) -> fa.fadeWithCurve(fadeScope, 0.8f, v -> { steps.add(v); return Unit.INSTANCE; }, c)), 1e-6);
        assertEquals(0f, steps.get(steps.size() - 1), 0);
        // The level reads 0.9 afterwards and the whole 0.3 comes back as still to move, so this
        // call at velocity 0 moves nothing.
        assertEquals(0.3f, ((FadeState) run((s, c) -> fa.fadeWithLimits(fadeScope, 0.3f, 0f, fadeScope.limits, c))).getValue(), 0);
        assertEquals(0.9f, fadeScope.level, 1e-6);
        // The same owner and easing instances give equal animations with equal hash codes;
        // FadeOwner has no equals of its own, so a fresh owner differs by identity.
        assertEquals(fa, new FadeAnimation(owner, half));
        assertEquals(fa.hashCode(), new FadeAnimation(owner, half).hashCode());
        assertNotEquals(fa, new FadeAnimation(new FadeOwner(), half));
    }

    @Test
    public void scalePositionAndFlowCoroutines() throws Exception {
        List<Float> scales = new ArrayList<>();
        AnimationOwner owner = new AnimationOwner((FloatHolder) () -> 0.5f);
        run((s, c) -> new ScaleAnimationCoroutine(owner, f -> f).invokeSuspend(scales::add, new ScaleAnchors(Map.of("big", 1f)), "big", c));
        // This matches animateScale with linear easing from the holder's 0.5: 0.5 + (1 - 0.5) *
        // 1/8 = 0.5625 on the first frame, and the eighth frame, index 7, lands on the anchor 1.
        assertEquals(0.5625f, scales.get(0), 1e-6);
        assertEquals(1f, scales.get(7), 0);

        List<Object> got = new ArrayList<>();
        ScopeEmitter flow = (v, c) -> got.add(v);
        EmitScope scope = new EmitScope();
        PositionTarget target = new PositionTarget();
        run((s, c) -> new PositionUpdateCoroutine(flow, scope, target, 0).invokeSuspend(c));
        // withTimeoutOrNull cancels the body after 50 ms and returns null instead of throwing, so
        // the test goes on even if selector 1 keeps suspending.
        run((s, c) -> TimeoutKt.withTimeoutOrNull(50L, (s2, c2) -> new PositionUpdateCoroutine(flow, scope, target, 1).invokeSuspend(c2), c));
        assertSame(scope, target.primaryScope);
        assertNull(target.secondaryScope);
        run((s, c) -> new FlowEmitCoroutine(scope, flow, 0).invokeSuspend(c));
        run((s, c) -> new FlowEmitCoroutine(scope, flow, 1).invokeSuspend(c));
        // The four runs give three emissions: the second wraps the scope in an EmitterState, and
        // the third is the scope itself.
        assertEquals(3, got.size());
        assertSame(scope, ((EmitterState) got.get(1)).scope);
        assertSame(scope, got.get(2));
    }

    @Test
    public void backGestureKeepsPreparedChannelOnly() throws Exception {
        StateInitial event = new StateInitial(0, null, 0);
        // A one-slot array lets the lambda store the controller for the check after runBlocking,
        // since Java lambdas cannot assign captured locals.
        BackGestureController[] g = new BackGestureController[1];
        run((s, c) -> {
            g[0] = new BackGestureController(new ServiceScope(s.getCoroutineContext()), null);
            g[0].setEnabled(true);
            // isEnabled reads the handler's own flag, so disabling only the handler reports the
            // controller as disabled.
            g[0].backHandler.setEnabled(false);
            assertFalse(g[0].isEnabled());
            g[0].setEnabled(true);
            g[0].reschedule();
            Channel prepared = g[0].pendingChannel;
            CancellableJob job = g[0].job;
            prepared.channel.send(event, c);
            g[0].start();
            assertSame(prepared, g[0].pendingChannel);
            assertSame(job, g[0].job);
            g[0].start(); // now a leftover: cancelled, its unread event dropped
            assertFalse(job.isActive());
            assertTrue(prepared.channel.isClosedForReceive());
            assertNotSame(prepared, g[0].pendingChannel);
            assertTrue(g[0].job.isActive());
            g[0].reschedule();
            CancellableJob waiting = g[0].job;
            g[0].setEnabled(false); // disabling while its job still waits cancels it
            assertFalse(waiting.isActive());
            assertNull(g[0].pendingChannel);
            return Unit.INSTANCE;
        });
        assertNotSame(event, g[0].state);
    }

    @Test
    public void composeBodySelectors() throws Exception {
        List<Object> log = new ArrayList<>();
        EffectHost host = new EffectHost(new EffectKey());
        ComposableContent content = new ComposableContent(7, (c, f) -> log.add(host.attached ? host.launches : -1));
        // Unconfined dispatch runs launched effects on the calling thread up to their first
        // suspension, and the new Job gives them a parent of their own.
        UiComposer ui = new UiComposer(null, new ServiceScope(Dispatchers.getUnconfined().plus(JobKt.Job(null))));
        // Two passes of four bodies give the eight log entries; launches is still 1 on the second
        // pass, so the effect did not launch again.
        for (int pass = 0; pass < 2; pass++) {
            ui.compose((u, f) -> {
                new ComposeBodyLambda(new HostTarget(), new MarkerObject(), content, 1).invoke(u, 0);
                new ComposeBodyLambda(new SurfaceScope(), new ScopeStyle(), content, 3).invoke(u, 0);
                new ComposeBodyLambda(new PanelSpec(), null, content, 7).invoke(u, 0);
                return new ComposeBodyLambda(host, new EffectContent(), content, 8).invoke(u, 0);
            });
        }
        // Effects launch once, before the default body renders; the others render first.
        assertEquals(Arrays.asList(-1, -1, -1, 1, 1, 1, 1, 1), log);

        AnimatedValue v = new AnimatedValue();
        run((s, c) -> new ComposeBodyLambda(new ServiceScope(s.getCoroutineContext()), v, new SurfaceScope(), 4).invoke(1f, 0f));
        assertEquals(1f, v.value, 0);

        FloatAccumulator offset = new FloatAccumulator();
        offset.value = 10f;
        ScrollController sc = new ScrollController(false, 20f);
        ComposeBodyLambda scroll = new ComposeBodyLambda(offset, sc, new ScrollSession(sc), 6);
        scroll.invoke(25f, 0f);
        assertEquals(25f, offset.value, 0);
        scroll.invoke(35f, 0f); // asks 10, 5 consumed
        assertEquals(30f, offset.value, 0);
        assertEquals(20f, sc.position.value, 0);
    }

    @Test
    public void nodesElementsAndFactory() {
        EmptyNode node = new EmptyNode(3, -1, 0);
        // This is (3L << 32) | (-1 & 0xFFFFFFFFL): the first argument fills the high word and the
        // second, -1, fills the low word.
        assertEquals(0x00000003FFFFFFFFL, node.measuredSize);
        assertEquals(Integer.MIN_VALUE, node.get(new AlignmentKey()));

        ValueHolder h = new ValueHolder(1, 2), h2 = new ValueHolder(3, 4);
        ValueNodeElement e = new ValueNodeElement(h);
        ValueNode n = e.create();
        assertSame(h, ((ValueNodeImpl) n).value);
        // update rewrites the existing node in place, so n now holds h2.
        new ValueNodeElement(h2).update(n);
        assertSame(h2, ((ValueNodeImpl) n).value);
        assertEquals(e, new ValueNodeElement(h));
        assertEquals(e.hashCode(), new ValueNodeElement(h).hashCode());
        assertNotEquals(e, new ValueNodeElement(h2));

        StateContext ctx = new StateContext();
        ClassifierFactory cf = new ClassifierFactory(Set.of("k"), () -> 0, null, x -> x, true);
        KeyedState a = (KeyedState) cf.invoke(ctx);
        // Each invoke builds a new state, bound to the context it was given.
        assertNotSame(a, cf.invoke(ctx));
        assertSame(ctx, a.context);
    }
}
