package events

/**
 * EventBus message of a finished payment; FEIXIANGMainActivity.onEventPay receives it.
 */
class PayEvent
