// Placeholder for the script io.raltato.internal.JsRuntime runs (the real bundle is not in the sources).
var vzp = { core: { init: function () {} } };
