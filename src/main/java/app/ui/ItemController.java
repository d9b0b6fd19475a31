package app.ui;

/**
 * Controller that shows its item again when the model changes.
 */
interface ItemController extends RefreshOwner {
}
