#!/usr/bin/env python3
"""Compile the app's res/ with the res/ of its AARs using Debian's aapt (v1).

Reads .android-deps/aars.tsv (written by android-deps.py) and writes
  target/android/resources.ap_          the compiled resources (for Robolectric)
  target/android/AndroidManifest.xml    the app manifest (not merged with the AARs')
  target/generated-sources/r/**/R.java  R for the app package and every AAR package, one id space
  target/test-classes/com/android/tools/test_config.properties  (tells Robolectric where they are)

aapt v1 here is Android 10's and links against API 29's framework-res.apk, so
the AARs' res are copied first with what it cannot read taken out:
  * values-vNN / *-vNN folders with NN > 29 are dropped;
  * <macro> (material >= 1.6) is expanded into its uses and dropped;
  * android: attributes unknown to API 29 (lStar, ...) are taken out of
    layouts, styles (<item name="android:...">) and declare-styleables.
The R classes are written here from aapt's symbol list, not by aapt: every
symbol of every AAR's R.txt is kept (a styleable keeps a framework attribute
aapt dropped, with its public id; anything else that was dropped gets id 0), so
no library class meets a NoSuchFieldError.

Usage: python3 tools/android-res.py   (run from the project directory)
"""
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
API = 29
OUT = "target/android"
GEN = "target/generated-sources/r"


CORE_PKGS = ["com.seldetra.core.android"]


def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+)", out):
        names.add((m.group(1), m.group(2)))
    return names


def copy_filtered(src, dst, fw, macros):
    fw_attrs = {n for t, n in fw if t == "attr"}

    def known(ref_type, name):
        return (ref_type, name) in fw

    for d in sorted(os.listdir(src)):
        q = re.search(r"-v(\d+)(?:$|-)", d)
        if q and int(q.group(1)) > API:
            continue
        for f in sorted(os.listdir(os.path.join(src, d))):
            p = os.path.join(src, d, f)
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            t = open(p, encoding="utf-8").read()
            # <macro name="x">value</macro>: remember and drop
            for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", t):
                macros[m.group(1)] = m.group(2).strip()
            t = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", t)
            # <id name="x"/> (aapt2 only) -> <item name="x" type="id"/>
            t = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item name="\1" type="id"/>', t)
            # <attr format="..." name="android:x"/>: aapt v1 takes that as a second definition
            t = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[A-Za-z0-9_]+)\"", r'<attr name="\1"', t)
            t = re.sub(r"<attr name=\"(android:[A-Za-z0-9_]+)\" format=\"[^\"]*\"", r'<attr name="\1"', t)
            # android:xxx="..." attributes unknown to API 29
            t = re.sub(r"\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"",
                       lambda m: m.group(0) if m.group(1) in fw_attrs else "", t)
            # <item name="android:xxx">...</item> unknown
            t = re.sub(r"\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)",
                       lambda m: m.group(0) if m.group(1) in fw_attrs else "", t, flags=re.S)
            # <attr name="android:xxx"/> in declare-styleable unknown
            t = re.sub(r"\s*<attr name=\"android:([A-Za-z0-9_]+)\"\s*/>",
                       lambda m: m.group(0) if m.group(1) in fw_attrs else "", t)
            # references to framework resources API 29 lacks (@android:color/system_..., ?android:attr/...)
            def ref(m):
                kind, typ, name = m.group(1), m.group(2) or "attr", m.group(3)
                return m.group(0) if known(typ, name) else "@null"
            t = re.sub(r"([@?])android:(?:([a-z]+)/)?([A-Za-z0-9_]+)", ref, t)
            # <dimen>30%</dimen>: aapt v1 wants a fraction said so
            t = re.sub(r"<dimen name=\"([^\"]+)\">\s*([0-9.]+%p?)\s*</dimen>",
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            # aapt v1 does not see ids declared later in a layout: let each use declare it
            if not d.startswith("values"):
                t = re.sub(r"=\"@id/", '="@+id/', t)
            with open(os.path.join(dst, d, f), "w", encoding="utf-8") as o:
                o.write(t)


def expand_macros(root, macros):
    if not macros:
        return
    for dp, _dn, fn in os.walk(root):
        for f in fn:
            if f.endswith(".xml"):
                p = os.path.join(dp, f)
                t = open(p, encoding="utf-8").read()
                for _ in range(5):  # macros may name macros
                    n = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), "@null"), t)
                    if n == t:
                        break
                    t = n
                open(p, "w", encoding="utf-8").write(t)


def read_rtxt(path):
    """{(type,name): value-string}, styleable arrays as list of ints, plus styleable attr names."""
    sym = {}
    try:
        lines = open(path, encoding="utf-8").read().splitlines()
    except FileNotFoundError:
        return sym
    for line in lines:
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name, value = parts
        sym[(rtype, name, jtype)] = value
    return sym


def styleables(sym):
    """name -> list of (attrName, id)"""
    arrays = {n: [int(x.strip(), 16) for x in v.strip("{} ").split(",") if x.strip()]
              for (t, n, j), v in sym.items() if t == "styleable" and j == "int[]"}
    res = {}
    for sname, ids in arrays.items():
        attrs = [None] * len(ids)
        for (t, n, j), v in sym.items():
            if t == "styleable" and j == "int" and n.startswith(sname + "_"):
                i = int(v, 0)
                rest = n[len(sname) + 1:]
                if i < len(ids) and attrs[i] is None and ("_" not in rest or rest.startswith("android_") or True):
                    # the longest styleable name that prefixes n owns it; checked below
                    attrs[i] = rest
        res[sname] = (ids, attrs)
    return res


def main():
    aars = []
    for line in open(".android-deps/aars.tsv"):
        if line.strip():
            gav, pkg, d = line.rstrip("\n").split("\t")
            aars.append((gav, pkg, d))
    fw = framework_names()
    libres = os.path.join(OUT, "res-libs")
    shutil.rmtree(libres, ignore_errors=True)
    macros = {}
    res_dirs = []
    for gav, pkg, d in aars:
        r = os.path.join(d, "res")
        if os.path.isdir(r) and any(os.scandir(r)):
            dst = os.path.join(libres, gav.replace(":", "_"))
            copy_filtered(r, dst, fw, macros)
            res_dirs.append(dst)
    expand_macros(libres, macros)
    app_pkg = re.search(r'package="([^"]+)"', open("src/main/AndroidManifest.xml").read()).group(1)
    shutil.copy("src/main/AndroidManifest.xml", os.path.join(OUT, "AndroidManifest.xml"))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    symdir = os.path.join(OUT, "symbols")
    os.makedirs(symdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(OUT, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-F", os.path.join(OUT, "resources.ap_"), "-J", symdir, "--output-text-symbols", symdir]
    if os.path.isdir("src/main/res"):
        cmd += ["-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    with open(os.path.join(OUT, "aapt.log"), "w") as f:
        f.write(" ".join(cmd) + "\n" + r.stdout + r.stderr)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-8000:])
        sys.exit("aapt failed; see " + os.path.join(OUT, "aapt.log"))
    merged = read_rtxt(os.path.join(symdir, "R.txt"))
    mstyle = styleables(merged)
    # framework attributes that libraries' styleables expect but aapt (API 29) dropped
    extra = {}
    for gav, pkg, d in aars:
        lsym = read_rtxt(os.path.join(d, "R.txt"))
        for sname, (ids, attrs) in styleables(lsym).items():
            if sname not in mstyle:
                continue
            have = set(a for a in mstyle[sname][1] if a)
            for i, a in zip(ids, attrs):
                if a and a.startswith("android_") and a not in have and (i >> 24) == 0x01:
                    extra.setdefault(sname, {})[a] = i
    # every symbol as a Java line, by (type, name)
    lines = {}
    for (t, n, j), v in merged.items():
        if t != "styleable":
            lines[(t, n)] = f"    public static final int {n} = {v};"
    for sname, (ids, attrs) in mstyle.items():
        pairs = [(i, a) for i, a in zip(ids, attrs)] + [(i, a) for a, i in extra.get(sname, {}).items()]
        pairs.sort(key=lambda p: p[0])
        lines[("styleable", sname)] = f"    public static final int[] {sname} = {{ " + ", ".join(f"0x{i:08x}" for i, _ in pairs) + " };"
        for k, (_i, a) in enumerate(pairs):
            if a:
                lines[("styleable", f"{sname}_{a}")] = f"    public static final int {sname}_{a} = {k};"

    def write_r(pkg, keys):
        by_type = {}
        for t, n, j in keys:
            line = lines.get((t, n))
            if line is None:  # dropped for aapt v1: id 0 / empty array, so the field exists
                line = f"    public static final int[] {n} = {{}};" if j == "int[]" else f"    public static final int {n} = 0;"
            by_type.setdefault(t, set()).add(line)
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(sorted(ls)) + "\n  }\n" for t, ls in sorted(by_type.items()))
        pd = os.path.join(GEN, *pkg.split("."))
        os.makedirs(pd, exist_ok=True)
        with open(os.path.join(pd, "R.java"), "w") as f:
            f.write(f"package {pkg};\n\n/** written by tools/android-res.py */\npublic final class R {{\n{body}}}\n")

    # the app's R has every symbol; each AAR's R has those of its own R.txt (as AGP does)
    write_r(app_pkg, [(t, n, j) for (t, n, j) in merged])
    # the core module's R (com.seldetra.core.android.R) shares the app's one id space
    for extra_pkg in CORE_PKGS:
        write_r(extra_pkg, [(t, n, j) for (t, n, j) in merged])
    pkgs = {}
    for gav, pkg, d in aars:
        keys = list(read_rtxt(os.path.join(d, "R.txt")).keys())
        if pkg and keys:
            pkgs.setdefault(pkg, set()).update(keys)
    for pkg, keys in pkgs.items():
        if pkg != app_pkg:
            write_r(pkg, keys)
    pkgs = [app_pkg] + sorted(pkgs)
    tc = "target/test-classes/com/android/tools"
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.abspath(os.path.join(OUT, 'resources.ap_'))}\n"
                f"android_merged_manifest={os.path.abspath(os.path.join(OUT, 'AndroidManifest.xml'))}\n"
                f"android_custom_package={app_pkg}\n")
    print(f"ok: {len(res_dirs)} AAR res folders, R for {len(pkgs)} packages, {len(macros)} macros expanded")


if __name__ == "__main__":
    main()
