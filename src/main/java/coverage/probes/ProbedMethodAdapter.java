/*
 * Buffers one method's bytecode with subroutines inlined, then replays it into a jacoco
 * MethodProbesVisitor through a MethodProbesAdapter once the method is complete. While buffering,
 * debug entries that point at labels absent from the method are dropped. Labels are marked for
 * control flow before the replay.
 */
package coverage.probes;

import org.jacoco.core.internal.flow.ClassProbesAdapter;
import org.jacoco.core.internal.flow.LabelFlowAnalyzer;
import org.jacoco.core.internal.flow.MethodProbesAdapter;
import org.jacoco.core.internal.flow.MethodProbesVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.commons.AnalyzerAdapter;
import org.objectweb.asm.commons.JSRInlinerAdapter;

public final class ProbedMethodAdapter extends JSRInlinerAdapter {
    public final ClassProbesAdapter classAdapter;
    public final MethodProbesVisitor probesVisitor;

    public ProbedMethodAdapter(ClassProbesAdapter classProbesAdapter, int access, String name, String desc, String signature, String[] exceptions, MethodProbesVisitor methodProbesVisitor) {
        super(589824, null, access, name, desc, signature, exceptions);
        this.classAdapter = classProbesAdapter;
        this.probesVisitor = methodProbesVisitor;
    }

    @Override // org.objectweb.asm.commons.JSRInlinerAdapter, org.objectweb.asm.MethodVisitor
    public final void visitEnd() {
        // Inlining finishes here, so the replay below sees the inlined code; markLabels must run
        // before the replay so the probes adapter receives the marked labels.
        super.visitEnd();
        LabelFlowAnalyzer.markLabels(this);
        MethodProbesAdapter methodProbesAdapter = new MethodProbesAdapter(this.probesVisitor, this.classAdapter);
        // When the class adapter's b flag is set, an AnalyzerAdapter built with its d value sits
        // between the replay and the probes adapter, and is registered with that adapter through
        // setAnalyzer.
        if (this.classAdapter.b) {
            AnalyzerAdapter analyzerAdapter = new AnalyzerAdapter(this.classAdapter.d, this.access, this.name, this.desc, methodProbesAdapter);
            methodProbesAdapter.setAnalyzer(analyzerAdapter);
            this.probesVisitor.accept(this, analyzerAdapter);
            return;
        }
        this.probesVisitor.accept(this, methodProbesAdapter);
    }

    @Override // org.objectweb.asm.MethodVisitor
    public final void visitLocalVariable(String name, String desc, String signature, Label start, Label end, int index) {
        // MethodNode puts a LabelNode in Label.info when the label is visited or referenced in
        // this method, so null info means the label never appeared and the entry is skipped.
        if (start.info != null && end.info != null) {
            super.visitLocalVariable(name, desc, signature, start, end, index);
        }
    }

    @Override // org.objectweb.asm.MethodVisitor
    public final void visitLineNumber(int line, Label start) {
        if (start.info != null) {
            super.visitLineNumber(line, start);
        }
    }
}
