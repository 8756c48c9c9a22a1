package unnamed

/**
 * One listener of AdReporter's events (AdListenerRegistry.listeners): kind 0 reloads a format
 * after its ad closes (PlacementTask) and the natives after a native impression; any other kind
 * hands the events to AdReporter2's ad revenue reports.
 */
class IBaseAdListener(@JvmField val kind: Int)
