/*
 * Uses reflection to check three R classes: every int field is unique within its app, and all
 * fields of one nested class share the same upper 16 bits, whose high byte must be 0x7f.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class ResourceIdTest {

    @Test
    public void eachAppHasDistinctIdsWithOneTypeBytePerKind() throws Exception {
        check(velvedex.unrequited.love.R.class);
        check(eternal.night.studios.connected.heart.R.class);
        check(eternal.night.studios.trickandtreat.catala.R.class);
    }

    /** Every id is 0x7fTTxxxx: distinct in the app, and TT is one byte per nested class. */
    private static void check(Class<?> r) throws IllegalAccessException {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> kind : r.getDeclaredClasses()) {
            Field[] fields = kind.getDeclaredFields();
            // Nested classes with no fields are skipped, because the type is read from the first
            // field.
            if (fields.length == 0) {
                continue;
            }
            // For example, 0x7f030012 gives type 0x7f03, and shifting that right by 8 gives 0x7f.
            int type = fields[0].getInt(null) >>> 16;
            assertEquals(kind.getName() + " is outside the app package", 0x7f, type >>> 8);
            // Set.add returns false for a type already seen, so two nested classes with the same
            // type fail here.
            assertTrue(kind.getName() + " shares its type byte", types.add(type));
            for (Field field : fields) {
                // getInt(null) works only on static fields that widen to int. Other fields throw
                // an exception.
                int id = field.getInt(null);
                String name = kind.getName() + "." + field.getName();
                assertTrue(name + " repeats an id", ids.add(id));
                assertEquals(name + " has another type byte", type, id >>> 16);
            }
        }
    }
}
