// R8's name for kotlin.jvm.internal.PropertyReference1Impl: hands on to it.
package vf;

import ag.f_2;

import kotlin.jvm.internal.PropertyReference1Impl;

public class m_2 extends PropertyReference1Impl implements f_2 {
    public m_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
