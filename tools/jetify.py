#!/usr/bin/env python3
"""jetify.py CLASSES_DIR: rewrites, in every .class file under CLASSES_DIR, the names of the old support
library classes that MAP lists to their AndroidX names (what Gradle's Jetifier does for an app built with
android.enableJetifier).

Why: SmartRefreshLayout v2 as Maven Central serves it (io.github.scwang90 2.x) is built against the support
library (SmartRefreshLayout implements android.support.v4.view.NestedScrollingParent...), which this app does
not have. Only names in MAP are touched: androidx.core keeps a few classes under android/support/ of its own
(INotificationSideChannel...), and those stay as they are. The rewrite is on the constant pool's UTF-8
entries (class names, descriptors, signatures); the rest of each class file is copied unchanged.
"""
import os, re, struct, sys

MAP = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}
# Longest names first, and only whole names (or the package prefix), so Fragment does not eat FragmentManager.
PAT = re.compile("|".join(re.escape(k) + ("" if k.endswith("/") else r"(?=[;<$.]|$)")
                          for k in sorted(MAP, key=len, reverse=True)))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n, changed = [data[:10]], 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length].decode("utf-8", "surrogateescape")
            t = PAT.sub(lambda m: MAP[m.group(0)], s)
            if t != s:
                changed = True
                b = t.encode("utf-8", "surrogateescape")
                out.append(bytes([1]) + struct.pack(">H", len(b)) + b)
            else:
                out.append(data[i:i + 3 + length])
            i += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b"".join(out) if changed else None


done = 0
for dirpath, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith(".class"):
            continue
        p = os.path.join(dirpath, f)
        data = open(p, "rb").read()
        if b"android/support/" not in data:
            continue
        new = rewrite(data)
        if new is not None:
            open(p, "wb").write(new)
            done += 1
print(f"jetified {done} class files")
