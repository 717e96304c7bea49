#!/usr/bin/env python3
"""Development aid, not part of any build: computes a flat, Gradle-like (highest version wins)
closure of AndroidX/Google AAR dependencies from their POMs, fetching missing POMs with Maven.
Maven alone can't resolve these (exact version ranges, AARs named without <type>aar</type>).
usage: aar-flatten.py roots.txt [pins.txt] > closure.txt   (lines g:a:v ; a pin g:a:v or g:*:v forces a version)
Output lines g:a:v:type:flat|transitive; turn them into <dependency> XML with aar-pom-deps.py."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
FLAT = ('androidx.', 'com.google.android.', 'com.google.firebase', 'com.google.ads', 'com.google.accompanist', 'com.google.dagger', 'com.jakewharton', 'org.greenrobot', 'com.squareup.picasso', 'com.hannesdorfmann', 'io.reactivex.rxjava2:rxandroid', 'de.hdodenhof', 'com.github.bumptech', 'com.android.', 'org.apmem', 'com.bignerdranch', 'org.osmdroid', 'com.facebook', 'com.airbnb', 'com.github.kirich1409', 'com.conviva', 'io.coil-kt', 'com.scottyab')
FETCH_POM = os.path.join(tempfile.mkdtemp(), 'fetch-pom.xml')
def vkey(v):
    return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
def norm(v):
    v = v.strip()
    if v and v[0] in '[(':
        v = v.strip('[]()').split(',')[0].strip()
    return v
def pin(g, a, dflt):
    if (g, a) in pins: return pins[(g, a)]
    if (g, '*') in pins: return pins[(g, '*')]
    return dflt
def pinned(g, a): return (g, a) in pins or (g, '*') in pins
def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
def fetch(coords):
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g, a, v in coords)
    open(FETCH_POM, 'w').write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>""")
    r = subprocess.run(['mvn', '-B', '-q', '-f', FETCH_POM, 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode: print(r.stdout[-2000:], file=sys.stderr)
ns = {'m': 'http://maven.apache.org/POM/4.0.0'}
def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    def f(e, tag):
        x = e.find('m:' + tag, ns); return x.text.strip() if x is not None and x.text else None
    pk = f(t, 'packaging') or 'jar'
    deps = []
    ds = t.find('m:dependencies', ns)
    for d in (ds if ds is not None else []):
        if f(d, 'scope') in ('test', 'provided', 'system') or f(d, 'optional') == 'true': continue
        deps.append((f(d, 'groupId'), f(d, 'artifactId'), norm(f(d, 'version') or '')))
    return pk, deps
roots = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
pins = {}
skip = set()
if len(sys.argv) > 2:
    for l in open(sys.argv[2]):
        if l.strip() and not l.startswith('#'):
            g, a, v = l.strip().split(':'); pins[(g, a)] = v
while True:
    best = {}; packaging = {}; missing = set(); edges = {}
    for g, a, v in roots: best[(g, a)] = pin(g, a, v)
    changed = True
    while changed:
        changed = False
        for (g, a), v in list(best.items()):
            if not g.startswith(FLAT): continue
            if (g, a) in skip: continue
            if not os.path.exists(pom_path(g, a, v)): missing.add((g, a, v)); continue
            pk, deps = parse(g, a, v); packaging[(g, a)] = pk; edges[(g, a)] = deps
            for dg, da, dv in deps:
                if not dv or '$' in dv or (dg, da) in skip: continue
                k = (dg, da); nv = pin(dg, da, dv)
                if k not in best or (not pinned(dg, da) and vkey(nv) > vkey(best[k])):
                    best[k] = nv; changed = True
    if not missing: break
    print(f"fetching {len(missing)} poms", file=sys.stderr); fetch(sorted(missing))
    still = [m for m in missing if not os.path.exists(pom_path(*m))]
    if still: print("cannot fetch, skipped", still, file=sys.stderr); skip.update((g, a) for g, a, v in still)
out = []
for (g, a), v in sorted(best.items()):
    if (g, a) in skip: continue
    if g.startswith(FLAT):
        pk = packaging[(g, a)]
        if pk == 'pom': continue
        typ = 'aar' if pk == 'aar' else 'jar'
        out.append((g, a, v, typ, True))
    else:
        out.append((g, a, v, 'jar', False))
for g, a, v, typ, ex in out:
    print(f"{g}:{a}:{v}:{typ}:{'flat' if ex else 'transitive'}")
