package coverage.probes;

import org.jacoco.core.internal.flow.MethodProbesVisitor;

// Concrete visitor that keeps the default behaviour of MethodProbesVisitor
public final class NoOpMethodProbesVisitor extends MethodProbesVisitor {}
