/*
 * Adapts one two-argument call into one of three actions, chosen by the type that each constructor
 * fixes. Branch 0 draws the sign-in button, branch 1 passes a selection.h object to text.a.d, and
 * branch 2 draws a radio dot. All three share the stored target and flag, and each branch decides
 * how target and the two call arguments are cast.
 */
package unnamed;

import com.melvivo.play.feature.auth.AuthKt;

public final class ComposeCallAdapter implements ComposableFunction2 {
    public final int type;

    public final boolean flag;
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        UnitResult result = UnitResult.value;
        Object value = target;
        switch (type){
            case 0: {
                Function1Lambda onClick = (Function1Lambda) value;
                ((Integer) second).getClass();
                AuthKt.googleSignInButton(flag, onClick, (ComposeHost) first, ChangedFlags.update(1));
                return result;
            }
            case 1: {
                androidx.compose.foundation.text.selection.h selection = (androidx.compose.foundation.text.selection.h) value;
                ((Integer) second).getClass();
                androidx.compose.foundation.text.a.d(selection, flag, (ComposeHost) first, ChangedFlags.update(1));
                return result;
            }
            default: {
                RadioColors colors = (RadioColors) value;
                DrawingScope scope = (DrawingScope) first;
                CenterPoint center = (CenterPoint) second;
                RadioDefaults defaults = RadioDefaults.INSTANCE;
                // The radius is half of RadioDefaults.dotSize converted to pixels. The colour
                // comes from colors.colorFor with flag first and true second, and the centre is
                // CenterPoint.packed.
                DrawingScope.drawCircleDefault(scope, colors.colorFor(flag, true), scope.toPx(RadioDefaults.dotSize) / 2f, center.packed, 120);
                return result;
            }
        }
    }

    /**
     * Each constructor fixes the type that invoke switches on: 2 here selects the radio branch,
     * and the constructors below set 1 and 0.
     */
    public ComposeCallAdapter(RadioColors obj, boolean target){
        this.type = 2;
        this.target = obj;
        this.flag = target;
    }

    public ComposeCallAdapter(androidx.compose.foundation.text.selection.h obj, boolean target, int i){
        this.type = 1;
        this.target = obj;
        this.flag = target;
    }

    public ComposeCallAdapter(int type, Function1Lambda obj, boolean target){
        this.type = 0;
        this.flag = target;
        this.target = obj;
    }
}
