package unnamed

/** Four values handed on together (the reader's chapter to unlock: page view, chapter id, module, callback). */
class AppSupportHelper(val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?)
