#!/usr/bin/env python3
"""Resolve Android (AAR) dependencies Gradle-style and make them usable by Maven.

Usage: aar-deps.py <android-deps.txt> <local-repo> <out-dir>

android-deps.txt: one "scope groupId:artifactId:version" per line (scope = compile|test).

What it does (downloads only through `mvn`, i.e. from Maven Central):
  1. walks the POM graph from the roots, picking the HIGHEST requested version of each
     module (Gradle semantics; exact ranges like [1.9.3] count as 1.9.3; the <dependencyManagement>
     entries of androidx POMs count as Gradle constraints), descending only into AAR modules;
  2. downloads every selected .aar, unpacks it into <out-dir>/<g>/<a>/ (res/, AndroidManifest.xml,
     R.txt) and installs its classes.jar into the local repo as  aar.<groupId>:<artifactId>:<version>:jar
     (own coordinates, a POM with no dependencies);
  3. installs two flat POMs  aar.local:android-compile:1.0  and  aar.local:android-test:1.0  whose
     dependencies are those jars plus the plain jar modules met on the way (e.g. kotlinx-coroutines,
     androidx.annotation, androidx.collection), which Maven then resolves normally;
  4. rewrites AAPT2-only syntax in the unpacked res/ so that Debian's aapt (v1) accepts it;
  5. writes <out-dir>/libraries.txt: "package<TAB>resdir-or-'-'<TAB>R-or-'-'" for each AAR (R = has
     resources, so aapt must generate an R class for that package), and resolved.txt.
"""
import os, re, subprocess, sys, zipfile, shutil, tempfile
import xml.etree.ElementTree as ET
from collections import defaultdict

DEPS_FILE, REPO, OUT = sys.argv[1], os.path.abspath(sys.argv[2]), os.path.abspath(sys.argv[3])
MVN = os.environ.get("MVN", "mvn")
PREFIX = "aar."
# jars left to the project POM: kotlin-stdlib comes at the project's Kotlin version; since Kotlin
# 1.9.20 kotlin-stdlib-common has no jar and its classes are in kotlin-stdlib.
SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib"), ("org.jetbrains.kotlin", "kotlin-stdlib-common")}

def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            q = {"alpha": 0, "beta": 1, "rc": 2}.get(re.sub(r"\d+", "", p.lower()), 0)
            key.append((1, q, p))
    key.append((1.5, 0, ""))  # release > any qualifier appended
    return key

def vmax(vs):
    return max(vs, key=vkey)

def clean_version(v):
    v = v.strip()
    if v.startswith("[") or v.startswith("("):
        lo = v.strip("[]()").split(",")[0].strip()
        return lo
    return v

def pom_path(g, a, v, ext="pom"):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")

def mvn_fetch(coords, typ, outdir=None):
    """Download g:a:v artifacts of the given type through a throw-away POM."""
    if not coords:
        return
    tmp = tempfile.mkdtemp(prefix="aar-fetch-")
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{typ}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in sorted(coords))
    with open(os.path.join(tmp, "pom.xml"), "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>""")
    goal = ["dependency:resolve"] if outdir is None else \
        ["dependency:copy-dependencies", f"-DoutputDirectory={outdir}", "-Dmdep.useRepositoryLayout=true"]
    cmd = [MVN, "-B", "-q", f"-Dmaven.repo.local={REPO}", "-f", os.path.join(tmp, "pom.xml")] + goal
    r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    shutil.rmtree(tmp, ignore_errors=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout)
        raise SystemExit(f"mvn fetch of {len(coords)} {typ} artifacts failed")

NS = "{http://maven.apache.org/POM/4.0.0}"
_pom_cache = {}

def read_pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    packaging = t(root, "packaging", "jar")
    props = {"project.version": v}
    pr = root.find(NS + "properties")
    if pr is not None:
        props.update({c.tag[len(NS):]: (c.text or "").strip() for c in pr})
    def ver(d):
        # a version left to an imported BOM is skipped (the roots name those modules themselves)
        x = t(d, "version")
        return None if x is None else clean_version(re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), x))
    deps, cons = [], []
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            if ver(d):
                cons.append((t(d, "groupId"), t(d, "artifactId"), ver(d)))
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            if t(d, "scope", "compile") not in ("compile", "runtime") or t(d, "optional") == "true":
                continue
            if ver(d):
                deps.append((t(d, "groupId"), t(d, "artifactId"), ver(d)))
    info = {"packaging": packaging, "deps": deps, "cons": cons}
    _pom_cache[key] = info
    return info

def is_kmp_root(g, a, info):
    # androidx multiplatform root modules (e.g. androidx.compose.ui:ui) are "aar" POMs without
    # classes; their Android classes live in <artifactId>-android, which they depend on.
    return any(dg == g and da == a + "-android" for dg, da, _ in info["deps"])

def normalize_res(resdir):
    """Rewrite AAPT2-only syntax in library res/ so that aapt (v1) accepts it."""
    if not os.path.isdir(resdir):
        return
    for d in os.listdir(resdir):
        if not d.startswith("values"):
            continue
        for fn in os.listdir(os.path.join(resdir, d)):
            p = os.path.join(resdir, d, fn)
            s = open(p, encoding="utf-8").read()
            t = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
            # android:lStar (API 31) is not in Debian's framework-res.apk (API 29): drop it from
            # styleables; aapt.sh aliases R.styleable.X_android_lStar to X_lStar afterwards.
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)

roots = []
for line in open(DEPS_FILE):
    line = line.split("#")[0].strip()
    if not line:
        continue
    scope, coord = line.split()
    g, a, v = coord.split(":")
    roots.append((scope, g, a, v))

selected = {}
while True:
    reqs, cons, scopes, order, missing = defaultdict(set), defaultdict(set), defaultdict(set), [], set()
    for scope, g, a, v in roots:
        reqs[(g, a)].add(v)
    # traversal (per scope, so that each module knows whether main code reaches it)
    for sc in ("compile", "test"):
        stack = [(g, a) for s, g, a, v in roots if s == sc][::-1]
        seen = set()
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            scopes[ga].add(sc)
            if ga not in order:
                order.append(ga)
            v = selected.get(ga) or vmax(reqs[ga])
            info = read_pom(ga[0], ga[1], v)
            if info is None:
                missing.add((ga[0], ga[1], v))
                continue
            for c in info["cons"]:
                cons[(c[0], c[1])].add(c[2])
            if info["packaging"] != "aar":
                continue  # a plain jar: Maven resolves its own subtree
            for dg, da, dv in reversed(info["deps"]):
                reqs[(dg, da)].add(dv)
                stack.append((dg, da))
    if missing:
        print(f"[aar-deps] fetching {len(missing)} POMs", flush=True)
        mvn_fetch(missing, "pom")
        continue
    new = {ga: vmax(reqs[ga] | (cons[ga] if ga in cons else set())) for ga in order}
    if new == selected:
        break
    selected = new

# classify
aars, jars = [], []
for ga in order:
    v = selected[ga]
    info = read_pom(ga[0], ga[1], v)
    sc = "compile" if "compile" in scopes[ga] else "test"
    if info["packaging"] == "aar" and not is_kmp_root(ga[0], ga[1], info):
        aars.append((ga[0], ga[1], v, sc))
    elif info["packaging"] != "aar" and ga not in SKIP:
        jars.append((ga[0], ga[1], v, sc))

# download the AARs and unpack them
need = [(g, a, v) for g, a, v, _ in aars if not os.path.exists(pom_path(PREFIX + g, a, v, "jar"))
        or not os.path.isdir(os.path.join(OUT, g, a))]
if need:
    print(f"[aar-deps] fetching {len(need)} AARs", flush=True)
    mvn_fetch(need, "aar")
os.makedirs(OUT, exist_ok=True)
libs = []
for g, a, v, sc in aars:
    aar = pom_path(g, a, v, "aar")
    dest = os.path.join(OUT, g, a)
    jar = pom_path(PREFIX + g, a, v, "jar")
    os.makedirs(os.path.dirname(jar), exist_ok=True)
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    os.makedirs(dest)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        # the local repository is shared by every checkout on the machine: a jar already there is
        # left alone, and a new one appears whole (written aside, then renamed), so a build
        # reading it meanwhile never sees half a file
        if not os.path.exists(jar):
            part = f"{jar}.{os.getpid()}.part"
            if "classes.jar" in names:
                with z.open("classes.jar") as src, open(part, "wb") as dst:
                    shutil.copyfileobj(src, dst)
            else:  # resource-only AAR: an empty jar keeps Maven happy
                zipfile.ZipFile(part, "w").close()
            os.replace(part, jar)
        for n in names:
            if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt"):
                z.extract(n, dest)
    if not os.path.exists(pom_path(PREFIX + g, a, v)):
        part = f"{pom_path(PREFIX + g, a, v)}.{os.getpid()}.part"
        with open(part, "w") as f:
            f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>{PREFIX + g}</groupId><artifactId>{a}</artifactId><version>{v}</version>
<description>classes.jar of {g}:{a}:{v}:aar</description></project>""")
        os.replace(part, pom_path(PREFIX + g, a, v))
    normalize_res(os.path.join(dest, "res"))
    pkg = ET.parse(os.path.join(dest, "AndroidManifest.xml")).getroot().get("package") or ""
    rtxt = os.path.join(dest, "R.txt")
    has_res = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    libs.append((pkg, os.path.join(dest, "res") if os.path.isdir(os.path.join(dest, "res")) else "-", has_res))

def flat_pom(name, entries):
    deps = []
    for g, a, v, kind in entries:
        excl = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" \
            if kind == "aar" else ""
        deps.append(f"<dependency><groupId>{PREFIX + g if kind == 'aar' else g}</groupId><artifactId>{a}</artifactId>"
                    f"<version>{v}</version>{excl}</dependency>")
    p = pom_path("aar.local", name, "1.0")
    os.makedirs(os.path.dirname(p), exist_ok=True)
    part = f"{p}.{os.getpid()}.part"
    with open(part, "w") as f:
        f.write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>aar.local</groupId><artifactId>{name}</artifactId><version>1.0</version><packaging>pom</packaging>
<dependencies>
{chr(10).join(deps)}
</dependencies></project>
""")
    os.replace(part, p)

main = [(g, a, v, "aar") for g, a, v, s in aars if s == "compile"] + [(g, a, v, "jar") for g, a, v, s in jars if s == "compile"]
test = [(g, a, v, "aar") for g, a, v, s in aars if s == "test"] + [(g, a, v, "jar") for g, a, v, s in jars if s == "test"]
flat_pom("android-compile", main)
flat_pom("android-test", test)

with open(os.path.join(OUT, "libraries.txt"), "w") as f:
    for pkg, res, has_res in libs:
        f.write(f"{pkg}\t{res}\t{'R' if has_res else '-'}\n")
with open(os.path.join(OUT, "resolved.txt"), "w") as f:
    for g, a, v, s in aars:
        f.write(f"aar {s} {g}:{a}:{v}\n")
    for g, a, v, s in jars:
        f.write(f"jar {s} {g}:{a}:{v}\n")
print(f"[aar-deps] {len(aars)} AARs installed as aar.* jars, {len(jars)} plain jars; see {OUT}/resolved.txt")
