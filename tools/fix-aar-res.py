#!/usr/bin/env python3
"""Makes AndroidX AAR resources acceptable to aapt v1 (Debian's, linking against the API 29
framework-res.apk) and repairs the generated R classes afterwards.

  fix-aar-res.py res   RES_COPIES_DIR FRAMEWORK_APK DROPPED_JSON
  fix-aar-res.py rjava GEN_DIR DROPPED_JSON ANDROID_ALL_JAR

res: rewrites the copied res/ trees in place. Each rule removes one kind of aapt v1 error:
  1. <id name="x"/> (newer shorthand, "Found tag id where item is expected") -> <item type="id" name="x"/>
  2. <attr name="android:foo" format="..."/> in a styleable ("already defined") -> drop format
  3. android:X unknown to API 29 (e.g. android:lStar, API 31):
       in <declare-styleable>: entry removed and recorded in DROPPED_JSON
       <item name="android:X"> in styles: removed;  android:X="..." in XML files: removed
  4. <macro name="m">value</macro> (newer resource type, "Found tag macro"): removed, and every @macro/m
     replaced by its value
  5. @id/x in layouts for an id declared nowhere before ("No resource found") -> @+id/x
  6. folders qualified -v30 and up (material's dynamic colours name @android:color/system_*, API 31):
     removed; the folders without the qualifier hold the resources that API 29 can link
  7. <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item name="x" type="dimen">30%</item>
  8. a top-level <attr name="x"> that an earlier library defined already (media3-ui and
     exoplayer-ui: "already defined with incompatible format"): the later definition is removed
rjava: the library code was compiled against R fields such as R.styleable.ColorStateListItem_android_lStar;
  without them it throws NoSuchFieldError at run time. For every dropped (styleable, android:X), puts X's
  real id (read with javap from android-all, whose android.R$attr knows it) back into the int[] (sorted,
  as aapt does), renumbers the styleable's index fields and adds S_android_X.
"""
import json, os, re, subprocess, sys

def known_framework_attrs(fw):
    out = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True, check=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))

MACRO = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')

def inline_macros(root):
    macros, paths = {}, []
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                s = open(p, encoding="utf-8").read()
                if "macro" in s:
                    paths.append(p)
                    macros.update(MACRO.findall(s))
    use = re.compile(r"@macro/([A-Za-z0-9_.]+)")
    for _ in range(5):  # a macro may name another
        macros = {k: use.sub(lambda m: macros[m.group(1)], v) for k, v in macros.items()}
    for p in paths:
        s = open(p, encoding="utf-8").read()
        open(p, "w", encoding="utf-8").write(use.sub(lambda m: macros[m.group(1)], MACRO.sub("", s)))

TOP_ATTR = re.compile(r'\n\s*<attr [^>]*name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)

def drop_repeated_attrs(root):
    seen = set()
    for lib in sorted(os.listdir(root)):
        p = os.path.join(root, lib, "values", "values.xml")
        if not os.path.exists(p):
            continue
        s = open(p, encoding="utf-8").read()
        body = re.sub(r'<declare-styleable.*?</declare-styleable>', lambda m: " " * len(m.group(0)), s, flags=re.S)
        cut = [m.span() for m in TOP_ATTR.finditer(body) if m.group(1) in seen]
        seen.update(m.group(1) for m in TOP_ATTR.finditer(body))
        for a, b in reversed(cut):
            s = s[:a] + s[b:]
        if cut:
            open(p, "w", encoding="utf-8").write(s)

def fix_res(root, fw, dropped_json):
    known = known_framework_attrs(fw)
    inline_macros(root)
    drop_repeated_attrs(root)
    dropped, changed = set(), 0
    ID_SHORT = re.compile(r'<id\s+name="([^"]+)"\s*/>')
    ATTR_FMT = re.compile(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>|<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>')
    STYLEABLE = re.compile(r'(<declare-styleable\s+name="([^"]+)"\s*>)(.*?)(</declare-styleable>)', re.S)
    UNKNOWN_ITEM = re.compile(r'\s*<item\s+name="android:([A-Za-z0-9_]+)"\s*>[^<]*</item>')
    UNKNOWN_XML_ATTR = re.compile(r'\s+android:([A-Za-z0-9_]+)="[^"]*"')
    for d, _, files in os.walk(root):
        is_values = os.path.basename(d).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            if re.search(r"-v3\d", os.path.basename(d)):
                os.remove(p)
                changed += 1
                continue
            if is_values:
                t = ID_SHORT.sub(r'<item type="id" name="\1"/>', s)
                t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
                t = ATTR_FMT.sub(lambda m: '<attr name="%s"/>' % (m.group(1) or m.group(2)), t)
                def styleable(m):
                    body = m.group(3)
                    for a in re.findall(r'<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>', body):
                        if a not in known:
                            dropped.add((m.group(2), a))
                            body = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, "", body)
                    return m.group(1) + body + m.group(4)
                t = STYLEABLE.sub(styleable, t)
                t = UNKNOWN_ITEM.sub(lambda m: "" if m.group(1) not in known else m.group(0), t)
            else:
                t = UNKNOWN_XML_ATTR.sub(lambda m: "" if m.group(1) not in known else m.group(0), s)
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, "w", encoding="utf-8").write(t)
                changed += 1
    json.dump(sorted(dropped), open(dropped_json, "w"))
    print(f"fix-aar-res: rewrote {changed} files; dropped android attrs from styleables: "
          + ", ".join(sorted({f"android:{a}" for _, a in dropped})))

def fix_rjava(gen, dropped_json, android_all):
    dropped = json.load(open(dropped_json))
    if not dropped:
        return
    out = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"],
                         capture_output=True, text=True, check=True).stdout
    ids = {m.group(1): int(m.group(2)) for m in re.finditer(r"int (\w+) = (-?\d+);", out)}
    files = 0
    for d, _, fs in os.walk(gen):
        for f in fs:
            if f != "R.java":
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            orig = s
            for sty, attr in dropped:
                field = f"{sty}_android_{attr}"
                arr = re.search(r"(/\*\*(?:(?!\*/).)*?\*/\s*)public static final int\[\] %s = \{([^}]*)\};" % sty, s, re.S)
                if not arr or attr not in ids or re.search(r"int %s = " % field, s):
                    continue
                old = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", arr.group(2))]
                new = sorted(old + [ids[attr]])
                members = set(re.findall(r"@see #(%s_\w+)" % sty, arr.group(1)))
                def renum(m):
                    return f"public static final int {m.group(1)} = {new.index(old[int(m.group(2))])};"
                s = re.sub(r"public static final int (%s_\w+) = (\d+);" % sty,
                           lambda m: renum(m) if m.group(1) in members else m.group(0), s)
                body = ",\n            ".join(", ".join("0x%08x" % v for v in new[i:i + 4]) for i in range(0, len(new), 4))
                decl = f"public static final int[] {sty} = {{\n            {body}\n        }};\n" \
                       f"        public static final int {field} = {new.index(ids[attr])};"
                s = s[:arr.start(0)] + arr.group(1) + decl + s[arr.end(0):]
            if s != orig:
                open(p, "w", encoding="utf-8").write(s)
                files += 1
    print(f"fix-aar-res: restored {len(dropped)} styleable entries in {files} R.java files")

if __name__ == "__main__":
    if sys.argv[1] == "res":
        fix_res(*sys.argv[2:5])
    else:
        fix_rjava(*sys.argv[2:5])
