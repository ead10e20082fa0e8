// Stand-in for the Play Core app-update component: f_4 provides one shared update manager.
package f.c.b.d.a.a;

public class d_2 {
    public final Provider f_4;

    public d_2(i_2 module) {
        this.f_4 = new Provider(module);
    }

    public static class Provider {
        private final i_2 module;
        private b manager;

        Provider(i_2 module) {
            this.module = module;
        }

        public synchronized b zza() {
            if (manager == null) {
                manager = new b(module.a);
            }
            return manager;
        }
    }
}
