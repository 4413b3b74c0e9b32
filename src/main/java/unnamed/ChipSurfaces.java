/*
 * Composable chip containers that swap in built-in values for defaulted parameters and add their
 * own elevation to the elevation read from LocalChipSpacing. They provide that sum and a content
 * color to their content, which b04 or c04 draws. withChipBorder builds the container's modifier
 * chain, and applyElevationOverlay tints the surface color by elevation.
 */
package unnamed;

public abstract class ChipSurfaces {

    public static final ls0 LocalChipSpacing;

    static {
        dp3 defaultFactory = new dp3(1);
        LocalChipSpacing = new ls0(defaultFactory, 0);
    }

    public static final void ChipSurface(ue2 modifier, xn3 shape, long color, long contentColor, float elevation, androidx.compose.runtime.internal.a content, l70 composer, int changed, int defaults) {
        // Each bit set in defaults replaces an argument with a built-in value: 2 for shape, 8 for
        // content color (derived from the container color by b40.a) and 16 for elevation (zero).
        xn3 resolvedShape = (defaults & 2) != 0 ? mq1.k : shape;
        long resolvedContentColor = (defaults & 8) != 0 ? b40.a(color, composer) : contentColor;
        float resolvedElevation = (defaults & 16) != 0 ? 0.0f : elevation;
        ls0 spacingLocal = LocalChipSpacing;
        to0 current = (to0) ((db1) composer).j(spacingLocal);
        // Elevation accumulates through nesting: a parent providing 2 and this surface at 1 give
        // its children 3.
        float absoluteElevation = current.c + resolvedElevation;
        h53[] providedValues = {ca0.a.a(new s30(resolvedContentColor)), spacingLocal.a(new to0(absoluteElevation))};
        db1 composerImpl = (db1) composer;
        gr4.m(providedValues, y63.B(421772006, new b04(modifier, resolvedShape, color, absoluteElevation, 0.0f, content), composerImpl), composerImpl, 56);
    }

    public static final void SelectableChipSurface(v91 onClick, ue2 modifier, boolean enabled, xn3 shape, long color, long contentColor, float elevation, xs border, rh2 interactionSource, androidx.compose.runtime.internal.a content, l70 composer, int changed, int defaults) {
        float resolvedElevation = (defaults & 128) != 0 ? 0.0f : elevation;
        xs resolvedBorder = (defaults & 256) != 0 ? null : border;
        rh2 resolvedSource = (defaults & 512) != 0 ? null : interactionSource;
        db1 composerImpl = (db1) composer;
        // Remembers a new interaction source when none was given.
        if (resolvedSource == null) {
            // Each branch opens a group under its own key, so the composer can tell which path
            // ran, and p(false) below closes whichever group was opened.
            composerImpl.a0(-1701037204);
            Object remembered = composerImpl.O();
            // k70.a marks an empty slot, so the sh2 is created on the first composition, stored
            // with j0 and reused on later recompositions.
            if (remembered == k70.a) {
                remembered = new sh2();
                composerImpl.j0(remembered);
            }
            resolvedSource = (rh2) remembered;
        } else {
            composerImpl.a0(2023337163);
        }
        composerImpl.p(false);
        ls0 spacingLocal = LocalChipSpacing;
        to0 current = (to0) composerImpl.j(spacingLocal);
        // Adds this surface's own elevation to the parent value; the own elevation also goes to
        // c04 separately.
        float absoluteElevation = current.c + resolvedElevation;
        h53[] providedValues = {ca0.a.a(new s30(contentColor)), spacingLocal.a(new to0(absoluteElevation))};
        c04 surfaceContent = new c04(modifier, shape, color, absoluteElevation, resolvedBorder, resolvedSource, enabled, onClick, resolvedElevation, content);
        gr4.m(providedValues, y63.B(849208527, surfaceContent, composerImpl), composerImpl, 56);
    }

    public static final ue2 withChipBorder(ue2 modifier, xn3 shape, long color, xs border, float elevation) {
        ue2 borderModifier = re2.c;
        // Positive elevation applies ix6.D with that elevation and the shape to re2.c; zero or
        // negative elevation chains plain re2.c.
        ue2 shadowed = modifier.B(elevation > 0.0f ? ix6.D(borderModifier, 0.0f, 0.0f, 0.0f, elevation, shape, 124895) : borderModifier);
        if (border != null) {
            borderModifier = new ws(border.a, border.b, shape);
        }
        return of.j(s24.d(shadowed.B(borderModifier), color, shape), shape);
    }

    public static final long applyElevationOverlay(long color, float elevation, db1 composer) {
        z30 colors = (z30) composer.j(b40.a);
        boolean applyOverlay = (Boolean) composer.j(b40.b);
        long surfaceColor = colors.p;
        // Only the theme surface color (colors.p) gets an overlay, and only while the flag read
        // from b40.b is true; any other color comes back unchanged.
        if (ag4.a(color, surfaceColor) && applyOverlay) {
            if (to0.b(elevation, 0.0f)) {
                return surfaceColor;
            }
            // Overlay alpha is (ln(elevation + 1) * 4.5 + 2) / 100 applied to colors.t and
            // composited over the surface; elevation 1 gives about (0.693 * 4.5 + 2) / 100 ≈
            // 0.051.
            color = bf0.p(s30.b(((float) Math.log(elevation + 1.0f) * 4.5f + 2.0f) / 100.0f, colors.t), surfaceColor);
        }
        return color;
    }
}
