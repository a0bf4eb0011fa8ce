package app.ui.navigation

// One body, several names: each of these showed the same snackbar (dismiss the one shown, then
// show the message). They all point at NotificationSender, whose body is ShowSnackbarCoroutine.
typealias SessionCoroutine = NotificationSender
typealias SetFlagAction = NotificationSender
typealias ResetFlagAction = NotificationSender
typealias ToggleFlagAction = NotificationSender
typealias SessionMessageCoroutine = NotificationSender
typealias SessionRefreshCoroutine = NotificationSender
typealias SessionResetCoroutine = NotificationSender
typealias SessionSyncCoroutine = NotificationSender

// The drawer-closing coroutine under its other names: the same body as DataLoader.
typealias StoreLoadCoroutine = DataLoader
typealias StoreRefreshCoroutine = DataLoader
