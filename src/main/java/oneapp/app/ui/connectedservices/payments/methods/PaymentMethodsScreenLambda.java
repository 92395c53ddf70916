/*
 * Stores the arguments of one PaymentMethodsScreenKt.recomposePaymentMethodsScreen call and
 * replays them each time it is invoked as a two-argument function. The constructor fixes every
 * screen input once, and invoke adds only the Composer and the int it receives, so every call sees
 * the same inputs.
 */
package oneapp.app.ui.connectedservices.payments.methods;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import oneapp.app.ui.connectedservices.payments.add.PaymentMethodResult;
import oneapp.app.ui.connectedservices.payments.details.PaymentDetailsResult;

public final class PaymentMethodsScreenLambda implements Function2 {
    public final int $changed;
    public final int $default;
    public final PaymentMethodResult $onBackToDetailsResult;
    public final PaymentDetailsResult $detailsResultState;
    public final Modifier $modifier;
    public final PaymentMethodsViewModel $uiState;
    public final Function1 $onEvent;
    public final Function0 $onBack;
    public final Function0 $onAddPayment;
    public final Function0 $onAddCard;
    /**
     * Each parameter goes unchanged into a final field. $changed and $default are carried through
     * to the call without being read here.
     */
    public PaymentMethodsScreenLambda(PaymentMethodResult onBackToDetailsResult, PaymentDetailsResult detailsResultState, Modifier modifier, PaymentMethodsViewModel uiState, Function1 onEvent, Function0 onBack, Function0 onAddPayment, Function0 onAddCard, int $changed, int $default) {
        this.$onBackToDetailsResult = onBackToDetailsResult;
        this.$detailsResultState = detailsResultState;
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$onEvent = onEvent;
        this.$onBack = onBack;
        this.$onAddPayment = onAddPayment;
        this.$onAddCard = onAddCard;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a non-null Integer, because the casts and the unboxing
        // throw on anything else. The two stored ints go before the Composer and its int.
        return PaymentMethodsScreenKt.recomposePaymentMethodsScreen(this.$onBackToDetailsResult, this.$detailsResultState, this.$modifier, this.$uiState, this.$onEvent, this.$onBack, this.$onAddPayment, this.$onAddCard, $changed, $default, (Composer)p1, ((Integer)p2).intValue());
    }
}
