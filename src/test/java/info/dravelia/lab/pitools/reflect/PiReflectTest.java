/*
 * Checks that PiReflect, built from a class name or from an instance, sets and reads public
 * fields, reports a field's type name and invokes methods by name with an argument array.
 */
package info.dravelia.lab.pitools.reflect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PiReflectTest {

    public static class Sample {

        public String name = "none";

        public String greet(String who, Integer times) {
            return name + ":" + who + times;
        }

        public int twice(int n) {
            return 2 * n;
        }
    }

    @Test
    public void setsReadsAndRunsByName() throws Exception {
        PiReflect reflect = new PiReflect(Sample.class.getName());
        reflect.setFieldValue("name", "pi");
        assertEquals("pi", reflect.getFieldValue("name"));
        assertEquals("java.lang.String", reflect.getFieldTypeName("name"));
        assertEquals("pi:x2", reflect.run(new Object[]{"x", 2}, "greet"));
        // twice takes a primitive int, so the boxed 3 must still select it, and the result comes
        // back boxed as 6.
        assertEquals(6, reflect.run(new Object[]{3}, "twice"));
    }

    @Test(expected = NoSuchFieldException.class)
    public void unknownFieldIsRefused() throws Exception {
        new PiReflect(new Sample()).getFieldValue("missing");
    }
}
