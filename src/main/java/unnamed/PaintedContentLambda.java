/*
 * Composable content that draws painted content for a PainterState. With a specified size, it
 * wraps the content in a row node sized from that value and arranged by the highlighted flag. With
 * the unspecified size, it passes the caller's modifier straight to the content. Each branch
 * remembers its own PainterStateAction and rebuilds it when the state instance changes.
 */
package unnamed;

public final class PaintedContentLambda implements ComposableFunction2 {
	public final long size;
	public final boolean highlighted;
	public final UiModifier modifier;
	public final PainterState state;

	public PaintedContentLambda(long size, boolean highlighted, UiModifier modifier, PainterState state) {
		this.size = size;
		this.highlighted = highlighted;
		this.modifier = modifier;
		this.state = state;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		int changed = (Integer) o1;
		// shouldRun is false only when the low two bits equal 2. Together with bit 0, it decides
		// through the check below whether the body runs or the group is skipped to its end.
		boolean shouldRun = (changed & 3) != 2;
		int forceFlag = changed & 1;
		ComposerImpl impl = (ComposerImpl) composer;
		if (com.melvivo.play.R(forceFlag, shouldRun)) {
			long size = this.size;
			boolean highlighted = this.highlighted;
			UiModifier modifier = this.modifier;
			PainterState state = this.state;
			EmptyMarker empty = ComposerCompanion.empty;
			// 9205357640488583168L marks an unspecified size.
			if (size != 9205357640488583168L) {
				impl.a0(3458246);
				ArrangementSpec arrangement = highlighted ? ContentArrangements.highlighted : ContentArrangements.standard;
				// Width and height are both taken from the one packed size value.
				UiModifier sized = SizeModifiers.sizeIn(modifier, DpSizes.width(size), DpSizes.height(size), 0.0F, 0.0F, 12);
				RowLayoutPolicy policy = RowLayouts.rowPolicy(arrangement, UiConstants.rowAlignment, impl, 0);
				int hashCode = Long.hashCode(impl.T);
				LocalMap localMap = impl.l();
				UiModifier materialized = ComposeFunctions.materializeModifier(impl, sized);
				UiNodeHolder.companion.getClass();
				impl.d0();
				if (impl.inserting) {
					impl.createNode(androidx.compose.ui.node.b.j0);
				} else {
					impl.useNode();
				}

				NodeUpdater.set(impl, UiConstants.setMeasurePolicy, policy);
				NodeUpdater.set(impl, UiConstants.setLocalMap, localMap);
				Integer keyHash = hashCode;
				NodeUpdater.set(impl, UiConstants.setKeyHash, keyHash);
				NodeUpdater.applyPending(impl);
				NodeUpdater.set(impl, UiConstants.setModifier, materialized);
				boolean stateChanged = impl.changedInstance(state);
				Object action = impl.rememberedValue();
				// The action is rebuilt when the state instance changes or nothing is remembered
				// yet. Variant 0 here and variant 1 in the other branch keep the two actions
				// distinct.
				if (stateChanged || action == empty) {
					action = new PainterStateAction(state, 0);
					impl.updateRememberedValue(action);
				}

				IdGenerator onAction = (IdGenerator) action;
				PaintedContents.paintedContent(EmptyModifier.instance, onAction, highlighted, impl, 6);
				impl.p(true);
				impl.p(false);
			} else {
				impl.a0(4389176);
				boolean stateChanged = impl.changedInstance(state);
				Object action = impl.rememberedValue();
				if (stateChanged || action == empty) {
					action = new PainterStateAction(state, 1);
					impl.updateRememberedValue(action);
				}

				PaintedContents.paintedContent(modifier, (IdGenerator) action, highlighted, impl, 0);
				impl.p(false);
			}
		} else {
			impl.skipToGroupEnd();
		}

		return EmitResult.value;
	}
}
