// Stand-in for the report engine's main module; only its class name is passed to ModuleContext.
package com.fr.report.module;

public class EngineModule {
}
