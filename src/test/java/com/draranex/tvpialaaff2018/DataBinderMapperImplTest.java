/*
 * Checks the app's binding mapper. Each listed layout must inflate to the BindingImpl class named
 * after it, with every public view field found. A root tagged for another layout, or carrying no
 * tag, must be refused.
 */
package com.draranex.tvpialaaff2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.draranex.tvpialaaff2018.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void eachLayoutGetsItsBindingWithItsViews() throws Exception {
        String[] names = {"activity_game", "activity_main", "activity_single", "dialog_finish", "dialog_promo",
                "dialog_quit", "dialog_update", "holder_item", "popup_update"};
        for (String name : names) {
            int layout = R.layout.class.getField(name).getInt(null);
            // The FrameLayout only supplies layout params; false leaves the inflated view
            // unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(inflater.getContext()), false);
            StringBuilder type = new StringBuilder();
            // Turns a layout name into a class name: dialog_quit becomes DialogQuit, so the
            // expected class is DialogQuitBindingImpl.
            for (String part : name.split("_"))
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            // The public View fields of the abstract parent are the views the layout exposes, and
            // each one must be non-null after inflation.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields())
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType()))
                    assertNotNull(name + "." + field.getName(), field.get(binding));
        }
        View root = inflater.inflate(R.layout.activity_main, null);
        // A plain inflate followed by bind must leave the root reporting that same binding.
        assertSame(ActivityMainBinding.bind(root), DataBindingUtil.getBinding(root));
    }

    @Test
    public void aRootWithAnotherTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/activity_single_0");
        try {
            // The tag names activity_single, so asking for activity_main must throw.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // activity_pemutar has no binding, so the mapper returns null and resolves its tag to 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_pemutar));
        assertEquals(R.layout.activity_single, mapper.getLayoutId("layout/activity_single_0"));
        assertEquals(0, mapper.getLayoutId("layout/activity_pemutar_0"));
        view.setTag(null);
        try {
            // A root with no tag at all is refused as well, with a RuntimeException.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
