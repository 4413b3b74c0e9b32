/*
 * Builds the membership, profile, settings, search-history and playback-progress screens, plus the
 * suspend helpers that work out which paid plan a member holds. PremiumScreen owns the shared
 * state: the loaded page, a price map keyed by sku, the selected offer key, and a reload counter
 * whose every increment reruns the page load. Paying members see PremiumActiveSection unless they
 * chose to browse offers, and everyone else sees the offer list. The active section's plan comes
 * from rememberActiveMembershipDetails, which reruns its loader when the user, access profile,
 * catalog revision or offer list changes. loadActiveMembershipPlan resolves that plan first from
 * server order records and then from Google Play purchase queries. ProfileScreen separately caches
 * the access profile for five minutes to decide whether to draw the VIP badge.
 */
package com.melvivo.play.feature.main

import androidx.compose.runtime.MutableState
import commerce.MembershipAccessProfile
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.coroutineContext
import unnamed.ActiveMembershipDetails
import unnamed.MembershipPlan
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.melvivo.play.R
import com.melvivo.play.feature.backend.GatewayRuntime
import com.melvivo.play.feature.billing.GoogleMembershipBilling
import com.melvivo.play.feature.billing.GoogleMembershipPurchaseKt
import androidx.compose.runtime.currentComposer
import com.melvivo.play.framework.player.ShortVideoPlayer
import com.melvivo.play.i18n.AppLanguage
import commerce.MembershipOfferBenefit
import commerce.MembershipProductVersion
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import unnamed.Accent
import unnamed.AppFontFamily
import unnamed.AppLanguageStore
import unnamed.AppText
import unnamed.BorderColor
import unnamed.CardSurface
import com.melvivo.play.feature.billing.GoogleMembershipPurchase
import unnamed.GooglePlanQuery
import unnamed.LanguageSheetContent
import unnamed.PageData
import unnamed.PlaybackSeekBar
import unnamed.PlayerState
import unnamed.PrimaryButton
import unnamed.ProfileMembershipCache
import unnamed.ScreenHeader
import unnamed.ScreenTopBar
import unnamed.SearchHistoryStore
import unnamed.SectionTitle
import unnamed.TextSecondary
import unnamed.commonBenefits
import unnamed.matchOrderOffer
import unnamed.offerKey
import unnamed.openNotificationSettings
import unnamed.openSubscriptionManagement
import unnamed.parseInstant
import unnamed.planNameRes
import unnamed.purchaseMatches
import unnamed.resolveBenefits

/**
 * Upper bound on latestLoad inside loadActiveMembershipDetails. After 45,000 ms, or 45 seconds,
 * the load counts as failed and the plan is cleared.
 */
private const val MEMBERSHIP_DETAILS_TIMEOUT_MS = 45_000L
/**
 * Upper bound on the separate price lookup, 25 seconds. Running out keeps the unpriced plan
 * instead of failing the whole load.
 */
private const val MEMBERSHIP_PRICE_TIMEOUT_MS = 25_000L

/**
 * Fills details in up to three stages, each of which can end early: a guard on the owner and paid
 * flag, a bounded plan load, and a bounded price lookup that runs only when the loaded plan has no
 * price. Every path that returns normally writes details exactly once, so callers can read
 * details.value afterwards. Ordinary exceptions and timeouts from either loader become missing
 * data. Any other cancellation is rethrown, so a cancelled caller stops here.
 */
internal suspend fun loadActiveMembershipDetails(
    owner: String?,
    access: MembershipAccessProfile?,
    details: MutableState<ActiveMembershipDetails>,
    latestLoad: suspend () -> MembershipPlan?,
    latestPrice: suspend (MembershipPlan) -> String?,
) {
    // A null access profile fails the `!= true` test just like an unpaid one. So a null profile,
    // an unpaid one, or a null or blank owner all reset details without calling either loader.
    if (owner.isNullOrBlank() || access?.is_paid_member != true) {
        details.value = ActiveMembershipDetails(1)
        return
    }
    // TimeoutCancellationException is a subclass of CancellationException, so its clause must stay
    // ahead of the rethrowing one. If the two were swapped, a timeout would propagate as
    // cancellation instead of yielding null.
    val latest = try {
        withTimeout(MEMBERSHIP_DETAILS_TIMEOUT_MS) { latestLoad() }
    } catch (e: TimeoutCancellationException) {
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    // A missing plan, whether from a null result, a timeout or an exception, is published with no
    // plan and the second flag false.
    if (latest == null) {
        details.value = ActiveMembershipDetails(null, false)
        return
    }

    // A plan that already carries a non-blank price is final, and the price lookup is skipped
    // entirely.
    if (!latest.price.isNullOrBlank()) {
        details.value = ActiveMembershipDetails(latest, false)
        return
    }
    // Failures in this lookup lose only the price, never the plan already loaded.
    val price = try {
        withTimeout(MEMBERSHIP_PRICE_TIMEOUT_MS) { latestPrice(latest) }
    } catch (e: TimeoutCancellationException) {
        // A price lookup timeout is ignored unless the calling scope itself was cancelled.
        coroutineContext.ensureActive()
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    // Example: latest has a blank price and the lookup returns "4.99". A new MembershipPlan is
    // built with the same version, storeProductId and autoRenew, plus that price. A null or blank
    // lookup result publishes latest unchanged.
    details.value = ActiveMembershipDetails(
        if (price.isNullOrBlank()) {
            latest
        } else {
            MembershipPlan(latest.version, price, latest.storeProductId, latest.autoRenew)
        },
        false,
    )
}

/**
 * Draws nothing for an empty list. Otherwise it draws one text line per benefit in list order,
 * each tagged with its benefit_code so tests can find a given benefit. Duplicated codes give
 * duplicated tags.
 */
@Composable
internal fun CommonBenefitsList(benefits: List<MembershipOfferBenefit>) {
    if (benefits.isEmpty()) return
    Column(
        Modifier.fillMaxWidth().testTag("membership_common_benefits").padding(horizontal = 17.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        benefits.forEach { benefit ->
            val description = benefit.description.ifBlank { benefit.display_name }
            AppText(
                description,
                13,
                color = TextSecondary,
                modifier = Modifier.testTag("membership_common_benefit_${benefit.benefit_code}"),
            )
        }
    }
}

/**
 * Opens a modal sheet that skips the half-expanded stop. It hands the current language, a
 * coroutine scope tied to this composable, the sheet state and onDismiss to LanguageSheetContent.
 * Dismissing by swipe or by tapping outside calls onDismiss directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LanguageSheet(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val current = AppLanguageStore.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = CardSurface) {
        LanguageSheetContent(current, scope, sheetState, onDismiss, context)
    }
}

/**
 * lastRevision is seeded once with the first revision seen and survives recompositions, while the
 * effect restarts on each new revision value. rememberUpdatedState lets the effect call the newest
 * onChanged lambda without making the lambda an effect key. So passing a fresh lambda on each
 * recomposition does not retrigger the check.
 */
@Composable
internal fun ObserveMembershipPurchaseRevision(revision: Long, onChanged: () -> Unit) {
    val lastRevision = remember { mutableLongStateOf(revision) }
    val currentOnChanged = rememberUpdatedState(onChanged)
    // Only react to revisions that differ from the one seen when this was first composed.
    LaunchedEffect(revision) { checkPurchaseRevision(revision, lastRevision, currentOnChanged) }
}

/**
 * Derives what the seek bar shows from the player's state flow, or from a default PlayerState when
 * player is null. It passes both the values and the mutable drag state down to PlaybackSeekBar.
 * While the user presses, drags or holds a chosen fraction, the bar is active: its track grows
 * from 3 to 8 dp and its thumb from 8 to 12 dp, both animated. The shown position then follows the
 * drag instead of playback.
 */
@Composable
internal fun PlaybackProgress(player: ShortVideoPlayer?, enabled: Boolean, modifier: Modifier) {
    val uiState = player?.state?.collectAsState()?.value ?: PlayerState()
    val mediaId = uiState.id
    // Fraction chosen by the user while seeking; null while following playback.
    val dragFraction = remember(player, mediaId) { mutableStateOf<Float?>(null) }
    // Keyed on player and media id, so a new item starts with a fresh interaction source and a
    // cleared drag fraction instead of inheriting a seek in progress.
    val interactionSource = remember(player, mediaId) { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val dragged by interactionSource.collectIsDraggedAsState()
    val active = pressed || dragged || dragFraction.value != null
    // A cancelled press or drag clears the chosen fraction, which snaps the bar back to the
    // playback position. Other interactions leave it untouched here.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Cancel || interaction is DragInteraction.Cancel) {
                dragFraction.value = null
            }
        }
    }
    val duration = uiState.durationMs
    // A zero or negative duration gives 0 instead of dividing by zero. Example: position 30,000 ms
    // of 120,000 ms gives 0.25, and a position past the end is clamped to 1.
    val ratio = if (duration > 0L) (uiState.positionMs.toDouble() / duration).toFloat().coerceIn(0f, 1f) else 0f
    val fraction = dragFraction.value ?: ratio
    // Maps the shown fraction back to milliseconds, clamped to [0, duration]; for example, a drag
    // fraction of 0.5 over 120,000 ms gives 60,000.
    val positionMs = if (duration > 0L) (fraction.toDouble() * duration).toLong().coerceIn(0L, duration) else 0L
    val progressLabel = stringResource(R.string.playback_progress)
    val trackHeight = animateDpAsState(if (active) 8.dp else 3.dp, label = "seek_track")
    val thumbSize = animateDpAsState(if (active) 12.dp else 8.dp, label = "seek_thumb")
    // Zeroing the minimum interactive size stops Material components inside from being enlarged to
    // the default minimum touch target.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides 0.dp) {
        PlaybackSeekBar(
            modifier,
            active,
            duration,
            enabled,
            player,
            progressLabel,
            fraction,
            dragFraction,
            interactionSource,
            positionMs,
            thumbSize.value,
            trackHeight.value,
        )
    }
}

/**
 * Draws the full-screen page for an active membership. While loading it shows only the back button
 * and a spinner. Once loaded, the card, manage button and benefit list appear only when the
 * profile is paid, benefits did not fail, the expiry parses and the plan is not incomplete; any
 * other case shows an error message with a retry button. onRenew is wired to both the expiry line
 * and the renew pill, onManage to the manage button, and onRetry to the retry buttons.
 */
@Composable
internal fun PremiumActiveScreen(
    profile: MembershipAccessProfile?,
    plan: GoogleMembershipPurchase?,
    loading: Boolean,
    onBack: () -> Unit,
    onRenew: () -> Unit,
    onManage: () -> Unit,
    onRetry: () -> Unit,
    benefits: List<MembershipOfferBenefit>,
    benefitsFailed: Boolean,
) {
    // Nothing is drawn for a profile known to be unpaid once loading ends. A null profile still
    // draws, and so does any profile while loading, so the spinner shows before the page arrives.
    if (!loading && profile != null && !profile.is_paid_member) return
    val mutedColor = Color(0xFFB7B8BE)
    val backLabel = stringResource(R.string.back)
    Column(
        Modifier.fillMaxSize().background(Color(0xFF111216), RectangleShape).testTag("premium_active_page"),
    ) {
        Box(Modifier.fillMaxWidth().heightIn(min = 50.dp)) {
            // A 48 dp hit area with a button role and the localized back label as its content
            // description, since the glyph alone gives screen readers nothing to read.
            Box(
                Modifier.align(Alignment.CenterStart)
                    .size(48.dp)
                    .clickable(role = Role.Button, onClick = onBack)
                    .semantics { contentDescription = backLabel },
                contentAlignment = Alignment.Center,
            ) {
                AppText("\u2039", 24)
            }
            // The title is hidden during loading, so only the spinner signals progress.
            if (!loading) {
                AppText(
                    stringResource(R.string.membership_active_title),
                    15,
                    bold = true,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
        HorizontalDivider(color = Color(0xFF25262C))
        if (loading) {
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.testTag("premium_active_loading"), color = Accent)
            }
        } else {
            val unavailableRes = R.string.membership_benefits_unavailable
            // && binds tighter than ||, so a plan is incomplete when its sku is blank, or when it
            // has neither a known name resource nor a display name. A null plan is never
            // incomplete, so the card can still show with the generic membership name and no
            // price.
            val planIncomplete = plan != null && (plan.version.sku.isBlank() ||
                planNameRes(plan.version) == null && plan.version.display_name.isBlank())
            // All four conditions gate the card. Failing any one of them falls to the error branch
            // below instead of drawing a card with missing data.
            if (profile != null && profile.is_paid_member && !benefitsFailed &&
                parseInstant(profile.expires_at) != null && !planIncomplete
            ) {
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(18.dp)) {
                    Column(
                        Modifier.fillMaxWidth()
                            .heightIn(min = 124.dp)
                            .background(
                                Brush.linearGradient(listOf(Color(0xFF34202B), Color(0xFF1D1E24))),
                                RoundedCornerShape(18.dp),
                            )
                            .padding(20.dp)
                            .testTag("premium_active_card"),
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Name fallback chain: the localized resource for the plan version,
                            // then a non-blank display_name, then the generic membership name,
                            // which also covers a null plan.
                            val planName = planNameRes(plan?.version)?.let { stringResource(it) }
                                ?: plan?.version?.display_name?.takeUnless { it.isBlank() }
                                ?: stringResource(R.string.membership_name)
                            AppText(
                                planName,
                                16,
                                bold = true,
                                modifier = Modifier.weight(1f).testTag("premium_active_plan_name"),
                            )
                            Image(
                                painterResource(R.drawable.vip_badge),
                                "VIP",
                                Modifier.size(64.dp, 26.dp).testTag("premium_active_vip_badge"),
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        // The price line is omitted when there is no plan. A plan with a null or
                        // blank price shows the pending text instead.
                        if (plan != null) {
                            val price = plan.price?.takeUnless { it.isBlank() }
                                ?: stringResource(R.string.membership_price_pending)
                            AppText(price, 24, bold = true, modifier = Modifier.testTag("premium_active_price"))
                        }
                        Spacer(Modifier.height(8.dp))
                        val expiresAt = profile.expires_at
                        // Formats the expiry as a long localized date, using the first configured
                        // locale and the device's time zone. The same instant can therefore show a
                        // different calendar day on devices in other zones.
                        val locale = LocalContext.current.resources.configuration.locales[0]
                        val zone = ZoneId.systemDefault()
                        val expiryDate = parseInstant(expiresAt)?.let {
                            DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale).withZone(zone)
                                .format(it)
                        }
                        val expiryText = if (expiryDate != null) {
                            stringResource(R.string.membership_active_expires, expiryDate)
                        } else {
                            stringResource(R.string.membership_expiry_unavailable)
                        }
                        Text(
                            expiryText + "\u00a0\u203a",
                            Modifier.fillMaxWidth()
                                .clickable(role = Role.Button, onClick = onRenew)
                                .testTag("premium_active_expiry"),
                            color = mutedColor,
                            fontSize = 14.sp,
                            fontStyle = FontStyle.Italic,
                            fontFamily = AppFontFamily,
                            lineHeight = 20.sp,
                        )
                        Spacer(Modifier.height(10.dp))
                        Box(
                            Modifier.align(Alignment.End)
                                .clip(RoundedCornerShape(9.dp))
                                .background(Color(0xFF32202B), RectangleShape)
                                .clickable(role = Role.Button, onClick = onRenew)
                                .padding(horizontal = 12.dp, vertical = 8.dp)
                                .testTag("premium_active_renew"),
                        ) {
                            Text(
                                stringResource(R.string.membership_renew_now),
                                color = Color(0xFFF296AC),
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Italic,
                                fontFamily = AppFontFamily,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    Button(
                        onClick = onManage,
                        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).testTag("premium_active_manage"),
                        shape = RoundedCornerShape(22.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF25262C),
                            contentColor = Color.White,
                        ),
                    ) {
                        Text(stringResource(R.string.membership_manage))
                    }
                    Spacer(Modifier.height(20.dp))
                    AppText(stringResource(R.string.membership_active_benefits), 19, bold = true)
                    Spacer(Modifier.height(14.dp))
                    Column(
                        Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(15.dp))
                            .background(Color(0xFF191A1F), RectangleShape)
                            .testTag("premium_active_benefits"),
                    ) {
                        // A placeholder line explains an empty or failed list: the empty-list text
                        // when benefits simply came back empty, and the unavailable text when they
                        // failed.
                        if (benefitsFailed || benefits.isEmpty()) {
                            AppText(
                                stringResource(if (!benefitsFailed) R.string.membership_benefits_empty else unavailableRes),
                                13,
                                color = mutedColor,
                                modifier = Modifier.padding(15.dp).testTag("premium_active_benefit_state"),
                            )
                        }
                        // Rows follow list order with tags derived from benefit_code, and every
                        // row shows the same enabled label.
                        benefits.forEachIndexed { index, benefit ->
                            Row(
                                Modifier.fillMaxWidth()
                                    .heightIn(min = 52.dp)
                                    .padding(horizontal = 15.dp, vertical = 16.dp)
                                    .testTag("premium_active_benefit_${benefit.benefit_code}"),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                val description = benefit.description.ifBlank { benefit.display_name }
                                Text(
                                    description,
                                    Modifier.weight(1f),
                                    color = Color(0xFFF4F4F5),
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = AppFontFamily,
                                    lineHeight = 18.sp,
                                )
                                Text(
                                    stringResource(R.string.membership_benefit_enabled),
                                    color = Color(0xFFF4F4F5),
                                    fontSize = 14.sp,
                                    fontStyle = FontStyle.Italic,
                                    fontFamily = AppFontFamily,
                                    lineHeight = 18.sp,
                                )
                            }
                            // Dividers go between rows only, so n benefits get n-1 dividers.
                            if (index != benefits.lastIndex) {
                                HorizontalDivider(color = Color(0xFF2B2C31))
                            }
                        }
                    }
                    // Retry is also offered when the plan has no price, letting the user reload to
                    // fetch one.
                    if (benefitsFailed || (!loading && plan?.price.isNullOrBlank())) {
                        TextButton(onClick = onRetry, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            Text(stringResource(R.string.retry), color = mutedColor)
                        }
                    }
                }
            } else {
                Box(Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The message tells a benefits failure apart from any other reason the
                        // card could not be shown.
                        Text(
                            stringResource(if (!benefitsFailed) R.string.membership_active_load_failed else unavailableRes),
                            Modifier.testTag("premium_active_load_error"),
                            color = mutedColor,
                            textAlign = TextAlign.Center,
                        )
                        TextButton(onClick = onRetry, modifier = Modifier.testTag("premium_active_retry")) {
                            Text(stringResource(R.string.retry))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Works out which benefits to list for the active membership and adapts page data and active
 * details into PremiumActiveScreen's inputs. Benefits are empty unless a page exists, its access
 * profile is paid and benefits loaded. Then any non-blank server benefit means the server list is
 * used; otherwise benefits are resolved from the active plan's benefit codes. Loading shows when
 * either the page or the plan details are loading, and renewing passes the current plan, possibly
 * null, to onSelectPlan.
 */
@Composable
internal fun PremiumActiveSection(
    pageData: PageData?,
    details: ActiveMembershipDetails,
    onBack: () -> Unit,
    loading: Boolean,
    onSelectPlan: (GoogleMembershipPurchase?) -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    val plan = details.plan
    val planVersion = plan?.version
    // Fixed app code. Plan-derived benefits apply only to plans whose app_code equals it.
    val appCode = "microdrama"
    val benefits: List<MembershipOfferBenefit> = run {
        if (pageData == null) return@run emptyList()
        val matrix = pageData.matrix
        val access = matrix.current_access ?: return@run emptyList()
        if (!access.is_paid_member || pageData.benefitsFailed) return@run emptyList()
        // Benefits granted by the server win; otherwise derive them from the active plan.
        if (access.effective_benefits.any { !it.isBlank() }) return@run pageData.benefits
        // Deriving benefits needs a plan whose sku is non-blank, whose app_code matches, and which
        // appears as an equal entry in the page's offer list. A plan outside the current catalog
        // yields no benefits.
        if (planVersion == null) {
            emptyList()
        } else if (!planVersion.sku.isBlank() && !appCode.isBlank() && planVersion.app_code == appCode &&
            matrix.offers.contains(planVersion)
        ) {
            // Resolves a copy of the access profile whose effective_benefits are replaced by the
            // plan's benefit_codes, so resolveBenefits sees the plan's grants as if the server had
            // sent them. The original profile is left as it was.
            resolveBenefits(
                access.copy(effective_benefits = planVersion.benefit_codes),
                pageData.benefitDefinitions,
                planVersion.app_code,
            )
        } else {
            emptyList()
        }
    }
    // Without a page the profile passed on is null, and PremiumActiveScreen draws for a null
    // profile instead of returning early.
    val profile = pageData?.matrix?.current_access
    val showLoading = loading || details.loading
    val onRenew = { onSelectPlan(plan) }
    val onManage = { openSubscriptionManagement(context) }
    val benefitsFailed = pageData != null && pageData.benefitsFailed
    PremiumActiveScreen(profile, plan, showLoading, onBack, onRenew, onManage, onRetry, benefits, benefitsFailed)
}

/**
 * Holds the active plan details for the page and reloads them when the user, access profile,
 * catalog revision or offer list changes. The state is recreated for each new key set, so stale
 * details from a previous user or catalog are never returned. For a paid profile with a user id,
 * it first publishes a loading value with no plan. It then runs loadPlan, applies resolvePlan to
 * any plan it yields, and publishes the result.
 */
@Composable
private fun rememberActiveMembershipDetails(
    pageData: PageData?,
    userId: String,
    resolvePlan: suspend (GoogleMembershipPurchase) -> GoogleMembershipPurchase,
    loadPlan: suspend () -> GoogleMembershipPurchase?,
): ActiveMembershipDetails {
    val matrix = pageData?.matrix
    val profile = matrix?.current_access
    val catalogRevision = matrix?.catalog_revision
    val offers = matrix?.offers
    val state = remember(userId, profile, catalogRevision, offers) { mutableStateOf(ActiveMembershipDetails()) }
    // The newest loader lambdas are read through updated state, so recomposing with new lambdas
    // does not restart a load already running.
    val currentLoadPlan by rememberUpdatedState(loadPlan)
    val currentResolvePlan by rememberUpdatedState(resolvePlan)
    // These keys match the remember keys above, so a reset state and a fresh load always start
    // together.
    LaunchedEffect(userId, profile, matrix?.catalog_revision, matrix?.offers) {
        if (profile == null || !profile.is_paid_member || userId.isBlank()) {
            state.value = ActiveMembershipDetails()
            return@LaunchedEffect
        }
        state.value = ActiveMembershipDetails(plan = null, loading = true)
        // A null from loadPlan skips resolvePlan and publishes no plan with loading false.
        val plan = currentLoadPlan()?.let { currentResolvePlan(it) }
        state.value = ActiveMembershipDetails(plan = plan, loading = false)
    }
    return state.value
}

/**
 * Main membership screen. The page load reruns when source or reloadKey changes, and prices are
 * fetched for each distinct sku and billing-mode pair. A new purchase revision from billing ends
 * offer browsing, forces a page reload and calls onPurchased. A paying member sees the active
 * membership page until choosing to renew, which switches to offer browsing with that plan
 * preselected; back then returns to the active page. Everyone else, or anyone whose load failed,
 * gets the offer list or retry controls, plus the purchase control once offers exist.
 */
@Composable
internal fun PremiumScreen(onBack: () -> Unit, onPurchased: () -> Unit, source: String) {
    val context = LocalContext.current
    val runtime = remember(context) { GatewayRuntime.getInstance(context) }
    // Incremented by retry buttons and by purchases. As a key of the load effect, each increment
    // reruns the page load.
    val reloadKey = remember { mutableIntStateOf(0) }
    val pageState = remember(source) { mutableStateOf<PageData?>(null) }
    val pageMatrix = pageState.value?.matrix
    val loading = remember { mutableStateOf(true) }
    val loadFailed = remember { mutableStateOf(false) }
    val userId = runtime.session.token?.user?.id ?: ""
    val billing = remember(context) { GoogleMembershipBilling.getInstance(context) }
    // Maps sku to display price. It is recreated when source or user changes, so one user's prices
    // are not shown to another. It is filled by loadPrices, by the active-plan step and by the
    // purchase control's callback.
    val prices = remember(source, userId) { mutableStateMapOf<String, String>() }
    // Saveable, so the chosen offer survives configuration changes. It stays empty until the first
    // page load picks a default.
    val selectedOffer = rememberSaveable { mutableStateOf("") }
    // Lets a paying member browse the offers instead of the active membership page.
    val browsingOffers = rememberSaveable(source) { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val activeDetails = rememberActiveMembershipDetails(
        pageState.value,
        userId,
        resolvePlan = { plan -> billing.attachPrice(plan) },
        loadPlan = { loadActivePlanDetails(pageState, userId, billing) },
    )
    LaunchedEffect(activeDetails.plan) { recordActivePlanPrice(activeDetails, prices) }
    val purchaseRevision = billing.state.collectAsState().value.purchaseRevision
    // Runs on a purchase revision different from the first one seen. It leaves browsing so a
    // now-paying user lands on the active page, reloads the page to pick up the new access, then
    // notifies the caller.
    ObserveMembershipPurchaseRevision(purchaseRevision) {
        browsingOffers.value = false
        reloadKey.intValue++
        onPurchased()
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each time the screen resumes, billing is asked to refresh purchases. The observer is removed
    // when the owner or billing instance changes or the screen leaves composition.
    DisposableEffect(lifecycleOwner, billing) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) billing.refreshPurchases()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Any non-cancellation failure becomes a null page and sets loadFailed. Cancellation, for
    // example from a newer reload, is rethrown, so a superseded load never writes state.
    LaunchedEffect(source, reloadKey.intValue) {
        loading.value = true
        loadFailed.value = false
        val data = try {
            runtime.loadMembershipPage()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        pageState.value = data
        loadFailed.value = data == null
        loading.value = false
        // A default is picked only when nothing is selected yet, so a reload keeps the user's
        // choice. With no offers the key stays empty.
        if (selectedOffer.value.isEmpty()) {
            selectedOffer.value = data?.matrix?.offers?.firstOrNull()?.let { offerKey(it) } ?: ""
        }
    }
    // Distinct (sku, billing_mode) pairs. Effect keys compare lists by content, so recomposing
    // with the same catalog does not restart the price effect below.
    val offerModes = (pageMatrix?.offers ?: emptyList()).map { it.sku to it.billing_mode }.distinct()
    LaunchedEffect(source, userId, offerModes, browsingOffers.value) {
        if (pageMatrix?.offers.isNullOrEmpty()) return@LaunchedEffect
        // Fetched prices overwrite existing entries for their skus and leave other entries
        // untouched.
        billing.loadPrices(context, offerModes).forEach { (sku, price) -> prices[sku] = price }
    }
    val isPaid = pageMatrix?.current_access?.is_paid_member == true
    // System back only leaves browsing for a paid user who is browsing offers; in every other case
    // the default back handling applies.
    BackHandler(enabled = isPaid && browsingOffers.value) { browsingOffers.value = false }
    // While loading, the active section is shown for everyone, and in that state it draws only its
    // spinner. After loading, it stays for paid members who are not browsing and whose load did
    // not fail.
    if (loading.value || !loadFailed.value && isPaid && !browsingOffers.value) {
        // Renew preselects the active plan's offer, else the first offer, else nothing, and then
        // switches to browsing.
        PremiumActiveSection(
            pageState.value,
            activeDetails,
            onBack,
            loading.value,
            onSelectPlan = { plan ->
                selectedOffer.value = plan?.version?.let { offerKey(it) }
                    ?: pageMatrix?.offers?.firstOrNull()?.let { offerKey(it) }
                    ?: ""
                browsingOffers.value = true
            },
            onRetry = { reloadKey.intValue++ },
        )
        return
    }
    // For a paid user browsing offers, the top-bar back returns to the active page instead of
    // leaving the screen, matching the BackHandler above.
    val onTopBack = {
        if (isPaid && browsingOffers.value) browsingOffers.value = false else onBack()
    }
    Column(Modifier.fillMaxSize().testTag("premium_page")) {
        ScreenTopBar(stringResource(R.string.premium), onTopBack)
        Column(
            Modifier.weight(1f).verticalScroll(scrollState).padding(horizontal = 18.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Column(
                Modifier.fillMaxWidth()
                    .heightIn(min = 213.dp)
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF30232E), Color(0xFF17141E))),
                        RoundedCornerShape(24.dp),
                    )
                    .border(1.dp, BorderColor, RoundedCornerShape(24.dp))
                    .padding(horizontal = 21.dp, vertical = 36.dp),
            ) {
                AppText(stringResource(R.string.membership_name), 11, color = Accent, bold = true, letterSpacing = 1.4f)
                Spacer(Modifier.height(12.dp))
                AppText(stringResource(R.string.premium_headline), 27, bold = true)
                Spacer(Modifier.height(12.dp))
                AppText(stringResource(R.string.premium_subhead), 10, color = TextSecondary)
            }
            // The offer list needs a successful page load with offers not marked failed. Otherwise
            // only the retry prompt is shown.
            if (!loadFailed.value && pageState.value?.offersFailed != true) {
                if (pageMatrix != null) {
                    if (pageMatrix.current_access?.is_paid_member == true) {
                        AppText(stringResource(R.string.membership_active), 15, bold = true)
                    }
                    // An empty catalog shows a message, and the common benefits list below is
                    // still drawn.
                    if (pageMatrix.offers.isEmpty()) {
                        Box(Modifier.fillMaxWidth().padding(top = 32.dp), contentAlignment = Alignment.Center) {
                            Text(
                                stringResource(R.string.membership_empty),
                                color = TextSecondary,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    // Each card is a radio-style selectable whose border thickens and turns to the
                    // accent color when its key matches the selection. Its price falls back to the
                    // pending text until loaded.
                    pageMatrix.offers.forEach { version ->
                        val selected = selectedOffer.value == offerKey(version)
                        Column(
                            Modifier.fillMaxWidth()
                                .testTag("membership_offer_${version.sku}")
                                .semantics { contentDescription = version.display_name }
                                .background(CardSurface, RoundedCornerShape(16.dp))
                                .border(
                                    if (selected) 2.dp else 1.dp,
                                    if (selected) Accent else BorderColor,
                                    RoundedCornerShape(16.dp),
                                )
                                .selectable(selected, role = Role.RadioButton, onClick = {
                                    selectedOffer.value = offerKey(version)
                                })
                                .padding(17.dp),
                        ) {
                            val price = prices[version.sku] ?: stringResource(R.string.membership_price_pending)
                            AppText(price, 24, bold = true)
                            // The period line appears only for month or year periods with a
                            // positive count; for example, period_count 3 with "month" shows the
                            // months string formatted with 3.
                            if (listOf("month", "year").contains(version.billing_period) && version.period_count > 0) {
                                AppText(
                                    stringResource(
                                        if (version.billing_period == "month") R.string.membership_months
                                        else R.string.membership_years,
                                        version.period_count,
                                    ),
                                    12,
                                    color = TextSecondary,
                                )
                            }
                            // Any other billing mode shows no mode label.
                            when (version.billing_mode) {
                                "one_time" -> AppText(stringResource(R.string.membership_one_time), 11, color = Accent)
                                "auto_renew" -> AppText(stringResource(R.string.membership_auto_renew), 11, color = Accent)
                            }
                        }
                    }
                    CommonBenefitsList(commonBenefits(pageMatrix.offers))
                }
            } else {
                Text(
                    stringResource(R.string.load_failed_retry),
                    Modifier.fillMaxWidth(),
                    color = TextSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                PrimaryButton(stringResource(R.string.retry), { reloadKey.intValue++ }, Modifier.fillMaxWidth())
            }
        }
        // The purchase control needs a finished, successful load with at least one offer. Its
        // price callback writes into the shared price map, so card prices update as well.
        if (!browsingLoading(loading.value) && !loadFailed.value && pageMatrix != null && pageMatrix.offers.isNotEmpty()) {
            val selectedVersion = pageMatrix.offers.firstOrNull { offerKey(it) == selectedOffer.value }
            val sku = selectedVersion?.sku ?: ""
            val billingMode = selectedVersion?.billing_mode ?: ""
            GoogleMembershipPurchaseKt.GoogleMembershipPurchase(sku, billingMode, { offerSku: String, price: String -> prices[offerSku] = price }, onBack, currentComposer, 0)
        }
    }
}

/**
 * Returns loading unchanged.
 */
private fun browsingLoading(loading: Boolean): Boolean = loading

/**
 * A card with a title and subtitle. The click target and trailing chevron appear only when onClick
 * is non-null, so a null callback yields a plain informational row.
 */
@Composable
internal fun SettingsRow(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    Row(
        modifier.fillMaxWidth()
            .background(CardSurface, RoundedCornerShape(16.dp))
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 18.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            AppText(title, 15, bold = true)
            Spacer(Modifier.height(6.dp))
            AppText(subtitle, 11, color = Color(0xFF777777))
        }
        if (onClick != null) {
            AppText("\u203a", 22, bold = true)
        }
    }
}

/**
 * Answers whether the signed-in user should be shown as a paid member, based on a cached access
 * profile no older than five minutes. A fetch runs when the user, login, enabled flag or revision
 * changes, on every resume, and whenever the cached entry reaches five minutes old. The last two
 * work because both the lifecycle observer and the timer bump resumeCount, which is an effect key.
 * The answer is recomputed on each composition and is false unless the session still belongs to
 * userId and the entry belongs to that user and is paid, fresh and not expired.
 */
@Composable
private fun rememberProfilePaidMember(
    userId: String,
    loggedIn: Boolean,
    enabled: Boolean,
    revision: Long,
    fetchProfile: suspend () -> MembershipAccessProfile?,
    sessionMatches: () -> Boolean,
): Boolean {
    // Dropped whenever the user or login state changes, so a previous account's entry can never be
    // read.
    val cache = remember(userId, loggedIn) { mutableStateOf<ProfileMembershipCache?>(null) }
    val resumeCount = remember { mutableIntStateOf(0) }
    val currentFetchProfile by rememberUpdatedState(fetchProfile)
    val currentSessionMatches by rememberUpdatedState(sessionMatches)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) resumeCount.intValue++
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(userId, loggedIn, enabled, resumeCount.intValue, revision) {
        if (!enabled || !loggedIn || userId.isBlank()) return@LaunchedEffect
        // A null fetch keeps the previous entry instead of clearing it, and the age check below
        // still expires that entry.
        val profile = currentFetchProfile() ?: return@LaunchedEffect
        cache.value = ProfileMembershipCache(userId, profile, SystemClock.elapsedRealtime())
    }
    // Refresh timer, restarted with each new entry. Example: an entry already 120,000 ms old waits
    // 180,000 ms, then bumps resumeCount. That reruns the fetch and recomposes, so the freshness
    // check is evaluated again.
    LaunchedEffect(cache.value, enabled, loggedIn) {
        val entry = cache.value
        if (!enabled || !loggedIn || entry == null) return@LaunchedEffect
        val age = SystemClock.elapsedRealtime() - entry.fetchedAt
        if (age < 300_000L) delay(300_000L - age)
        resumeCount.intValue++
    }
    // The session check runs on every composition, so signing in as someone else hides the badge
    // before the cache is replaced.
    if (!loggedIn || !currentSessionMatches()) return false
    val entry = cache.value ?: return false
    val profile = entry.profile
    val now = SystemClock.elapsedRealtime()
    val nowInstant = Instant.now()
    if (userId.isBlank() || userId != entry.userId || !profile.is_paid_member) return false
    // The cached membership is trusted for five minutes.
    val age = now - entry.fetchedAt
    // A negative age counts as stale, the same as an entry 300,000 ms old or older.
    if (age < 0L || age >= 300_000L) return false
    val expiresAt = parseInstant(profile.expires_at)
    // A missing or unparseable expiry is accepted, while a parsed one must lie strictly in the
    // future.
    return expiresAt == null || expiresAt.isAfter(nowInstant)
}

/**
 * Profile tab with three parts: a header card with an initial, name, optional VIP badge and
 * watch-count subtitle; a premium promotion card; and settings rows for language, notifications
 * and about. The VIP badge uses the five-minute cached membership check, which also refreshes when
 * the runtime's profile revision changes. The language sheet is composed outside the scroll
 * column, and only while its flag is set.
 */
@Composable
internal fun ProfileScreen(
    watchedCount: Int?,
    onHeaderClick: () -> Unit,
    onViewPremium: () -> Unit,
    isLoggedIn: Boolean,
    name: String,
    onAbout: (() -> Unit)?,
    membershipEnabled: Boolean,
) {
    val showLanguageSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val runtime = remember(context) { GatewayRuntime.getInstance(context) }
    // Logged out always gives a blank id, which makes the membership check return false without
    // fetching.
    val userId = if (isLoggedIn) runtime.session.token?.user?.id ?: "" else ""
    val profileRevision by runtime.profileRevision.collectAsState()
    // sessionMatches compares the runtime's live session user with the id captured in this
    // composition, which catches a session switch between recompositions.
    val paidMember = rememberProfilePaidMember(
        userId,
        isLoggedIn,
        membershipEnabled,
        profileRevision,
        fetchProfile = { runtime.fetchMembershipAccess() },
        sessionMatches = { runtime.session.token?.user?.id == userId },
    )
    val displayName = if (isLoggedIn) {
        if (name.isBlank()) stringResource(R.string.nav_profile) else name
    } else {
        stringResource(R.string.tap_to_login)
    }
    // The avatar shows the first character of the display name; for example, "Alex" gives "A".
    val letter = displayName.first().toString()
    // Logged out shows a sync hint. Logged in with an unknown count shows no subtitle and no
    // divider.
    val subtitle: String? = if (!isLoggedIn) {
        stringResource(R.string.sync_hint)
    } else if (watchedCount == null) {
        null
    } else {
        stringResource(R.string.member_watched, watchedCount)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 18.dp)) {
        ScreenHeader(title = stringResource(R.string.nav_profile))
        Column(
            Modifier.padding(horizontal = 18.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(CardSurface, RectangleShape)
                .testTag("profile_header")
                .clickable(onClick = onHeaderClick)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier.size(64.dp).background(
                        Brush.linearGradient(listOf(Color(0xFFFF8A9E), Color(0xFF5B52FF))),
                        RoundedCornerShape(22.dp),
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(letter, 26, bold = true)
                }
                Column(Modifier.weight(1f)) {
                    AppText(displayName, 24, bold = true, modifier = Modifier.testTag("profile_name"))
                    // The badge also requires login and a user id, in addition to the helper's own
                    // guards.
                    if (paidMember && isLoggedIn && !userId.isBlank()) {
                        Spacer(Modifier.height(6.dp))
                        Image(
                            painterResource(R.drawable.vip_badge),
                            "VIP",
                            Modifier.size(64.dp, 26.dp).testTag("profile_vip_badge"),
                        )
                    }
                }
                AppText("\u203a", 23, color = TextSecondary)
            }
            if (subtitle != null) {
                HorizontalDivider(color = BorderColor)
                AppText(subtitle, 13, color = TextSecondary)
            }
        }
        Column(Modifier.padding(horizontal = 18.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Spacer(Modifier.height(12.dp))
            SectionTitle(stringResource(R.string.premium))
            Column(
                Modifier.fillMaxWidth()
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF272027), Color(0xFF17151A))),
                        RoundedCornerShape(20.dp),
                    )
                    .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(20.dp))
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        AppText(stringResource(R.string.membership_name), 11, color = Accent, letterSpacing = 1.4f)
                        AppText(stringResource(R.string.premium_tagline), 22, bold = true)
                    }
                }
                Spacer(Modifier.height(6.dp))
                AppText(stringResource(R.string.premium_perks), 12, color = Color(0xFFAAAAAA))
                Spacer(Modifier.height(10.dp))
                PrimaryButton(stringResource(R.string.view_premium), onViewPremium, Modifier.fillMaxWidth())
            }
            // Any language other than Chinese is labelled English.
            val languageName = if (AppLanguageStore.current == AppLanguage.Chinese) {
                stringResource(R.string.language_chinese)
            } else {
                stringResource(R.string.language_english)
            }
            SettingsRow(
                stringResource(R.string.language),
                languageName,
                Modifier.testTag("language_entry"),
                { showLanguageSheet.value = true },
            )
            SettingsRow(
                stringResource(R.string.push_settings),
                stringResource(R.string.push_explanation),
                onClick = { openNotificationSettings(context) },
            )
            // onAbout may be null, which turns the About row into a non-clickable row.
            SettingsRow(
                stringResource(R.string.about),
                stringResource(R.string.about_subtitle),
                Modifier.testTag("about_entry"),
                onAbout,
            )
        }
    }
    if (showLanguageSheet.value) {
        LanguageSheet(onDismiss = { showLanguageSheet.value = false })
    }
}

/**
 * Shows a header with a clear button that is disabled while history is empty. Below it comes
 * either an empty-state line or a wrapping row of query chips. Tapping a chip passes its exact
 * query string to onSelect.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun SearchHistorySection(history: SearchHistoryStore, onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().testTag("search_history")) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            AppText(stringResource(R.string.search_history), 16, bold = true, modifier = Modifier.weight(1f))
            TextButton(
                onClick = history::clear,
                modifier = Modifier.testTag("clear_search_history"),
                enabled = !history.items().isEmpty(),
            ) {
                Text(stringResource(R.string.search_history_clear))
            }
        }
        if (history.items().isEmpty()) {
            AppText(
                stringResource(R.string.search_history_empty),
                12,
                color = TextSecondary,
                modifier = Modifier.padding(vertical = 8.dp),
            )
        } else {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                history.items().forEach { query ->
                    AppText(
                        query,
                        13,
                        modifier = Modifier.clip(RoundedCornerShape(16.dp))
                            .background(CardSurface)
                            .clickable { onSelect(query) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Formats milliseconds as minutes:seconds with at least two digits each, truncating partial
 * seconds and treating negative input as zero. Example: 125,999 ms gives 125 s, so "02:05".
 * Minutes are not folded into hours: 3,600,000 ms gives "60:00" and 6,000,000 ms gives "100:00".
 */
internal fun formatDuration(ms: Long): String {
    val totalSec = (if (ms < 0L) 0L else ms) / 1000L
    val m = totalSec / 60
    val s = totalSec % 60
    return "${m.toString().padStart(2, '0')}:${s.toString().padStart(2, '0')}"
}

/**
 * Works out which membership offer backs a paid user's current access, returning null whenever no
 * single answer emerges. It first checks server orders behind the memberships that set the current
 * expiry, and exactly one distinct matched offer wins. Otherwise it queries Google Play per sku
 * and keeps purchases belonging to this user and sku. It then picks one by subscription sku, by
 * being the only purchase, or by an effective_until equal to the profile expiry. Per-item failures
 * and timeouts are skipped, while the caller's own cancellation still propagates.
 */
internal suspend fun loadActiveMembershipPlan(
    pageData: PageData?,
    userId: String,
    billing: GoogleMembershipBilling,
): GoogleMembershipPurchase? {
    if (pageData == null) return null
    val matrix = pageData.matrix
    val profile = matrix.current_access
    if (profile == null || userId.isBlank() || !profile.is_paid_member) return null
    val appCode = "microdrama"
    val matchedOffers = ArrayList<MembershipProductVersion>()
    // Order numbers of the active memberships that back the current expiry.
    val orderNos: List<String> = if (!userId.isBlank() && !appCode.isBlank() && profile.is_paid_member) {
        val expiresAt = parseInstant(profile.expires_at)
        if (expiresAt == null) {
            emptyList()
        } else {
            profile.memberships
                .filter {
                    it.is_active && it.user_id == userId && it.app_code == appCode &&
                        parseInstant(it.expires_at) == expiresAt
                }
                .map { it.source_order_no }
                .filter { !it.isBlank() }
                .distinct()
        }
    } else {
        emptyList()
    }
    // Each order is fetched and matched on its own. An exception skips just that order, and a
    // timeout is skipped only if this coroutine is still active.
    for (orderNo in orderNos) {
        try {
            val order = billing.fetchOrder(userId, orderNo)
            val offer = matchOrderOffer(userId, orderNo, order, matrix.offers)
            if (offer != null) matchedOffers.add(offer)
        } catch (e: TimeoutCancellationException) {
            currentCoroutineContext().ensureActive()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }
    // Several orders matching the same offer still count as one. Two different offers, or none,
    // fall through to the store queries.
    val orderOffer = matchedOffers.distinct().singleOrNull()
    if (orderOffer != null) {
        // Order matches carry no price and an empty store product id, and auto-renew follows the
        // offer's billing mode.
        return GoogleMembershipPurchase(orderOffer, null, "", orderOffer.billing_mode == "auto_renew")
    }
    // No single order match: fall back to querying Google Play for each offer.
    val queried = ArrayList<Pair<MembershipProductVersion, GooglePlanQuery>>()
    // Runs one query per sku, using the first offer seen for each sku.
    for (version in matrix.offers.distinctBy { it.sku }) {
        try {
            val query = billing.queryPlan(version.sku, version.billing_mode)
            if (purchaseMatches(query.purchase, userId, version.sku)) {
                queried.add(version to query)
            }
        } catch (e: TimeoutCancellationException) {
            currentCoroutineContext().ensureActive()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
        }
    }
    // Checks each purchase again against its own internal_product_version and keeps one purchase
    // per version.
    val purchases = queried.map { it.second.purchase }
        .filter { purchaseMatches(it, userId, it.internal_product_version) }
        .distinctBy { it.internal_product_version }
    val subscriptionSku = profile.subscription?.sku?.takeUnless { it.isBlank() }
    // Choice order: the profile's subscription sku when it is among the purchases; else the sole
    // purchase; else the single purchase whose effective_until equals the profile expiry. Example:
    // two purchases and no subscription sku, with one expiring at the profile's instant, picks
    // that one. Zero or two such purchases give null.
    val activeSku = if (subscriptionSku != null && purchases.any { it.internal_product_version == subscriptionSku }) {
        subscriptionSku
    } else if (purchases.size == 1) {
        purchases.single().internal_product_version
    } else {
        val expiresAt = parseInstant(profile.expires_at)
        if (expiresAt != null) {
            purchases.singleOrNull { parseInstant(it.effective_until) == expiresAt }?.internal_product_version
        } else {
            null
        }
    }
    // Queries were made per distinct sku, so at most one entry can match. A null activeSku or no
    // match returns null.
    val (version, query) = queried.singleOrNull { it.first.sku == activeSku } ?: return null
    // Here auto-renew comes from the store product's billing model, not from the offer's billing
    // mode.
    return GoogleMembershipPurchase(
        version,
        null,
        query.product.store_product_id,
        query.product.billing_model == "subscription",
    )
}
